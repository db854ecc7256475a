/*
 * Holds one non-null resource in an AtomicReference and treats a null value as disposed;
 * subclasses decide what releasing the resource means by implementing onDisposed.
 */
package app.rx;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 可销毁的对象引用.
 *
 * @param <T> 待销毁的对象.
 */
public abstract class DisposableReference<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public DisposableReference(@NonNull T value) {
        // Null is rejected because it would make the reference count as disposed from the start.
        super(Objects.requireNonNull(value, "value is null"));
    }

    /**
     * 资源项被销毁时接收处理.
     *
     * @param value 资源项.
     */
    public abstract void onDisposed(@NonNull T value);

    @Override
    public final void dispose() {
        if (get() != null) {
            // When dispose races, getAndSet lets only one caller take the value, so onDisposed
            // runs at most once; the earlier get() just avoids the atomic write once disposed.
            T andSet = getAndSet(null);
            if (andSet != null) {
                onDisposed(andSet);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
