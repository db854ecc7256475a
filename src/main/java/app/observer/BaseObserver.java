package app.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// An RxJava observer of any reply; subclasses handle onNext, onError and onComplete.
public abstract class BaseObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
