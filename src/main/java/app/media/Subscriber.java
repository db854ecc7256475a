/*
 * Stream callbacks taking a Reactive Streams Subscription, then items, an error or completion.
 */
package app.media;

import org.reactivestreams.Subscription;

public interface Subscriber<T>{
	  void onSubscribe(Subscription s);
	  void onNext(T item);
	  void onError(Throwable throwable);
	  void onComplete();
}
