/*
 * Callbacks for a single-value source: subscription handle, success value, or error.
 */
package app.media;

import org.reactivestreams.Subscription;

public interface SingleObserver<T>{
	
	void onSubscribe(Subscription d);
	
	void onSuccess(T t);
	
	void onError(Throwable e);
}
