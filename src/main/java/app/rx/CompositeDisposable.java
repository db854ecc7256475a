/*
 * Collects Disposables in a lazily created OpenHashSet so they can all be disposed at once. add,
 * delete and dispose read the volatile disposed flag first and check it again under the object's
 * lock. A resource added after disposal is therefore disposed at once rather than kept. dispose
 * takes the set out under the lock, disposes each member outside it, and rethrows any failures
 * only after every member has been tried.
 */
package app.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 可容纳多个资源项并能一次性全部销毁的容器.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * 维护的资源集合.
     */
    @Nullable
    public OpenHashSet<Disposable> disposables;

    /**
     * 是否销毁.
     */
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    @Override
    public boolean add(@NonNull Disposable disposable) {
        // Lock-free fast path; the check is repeated inside synchronized because dispose may set
        // the flag between the two reads.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    // The set is allocated on the first add, so a container that is never used
                    // allocates nothing.
                    if (set == null) {
                        set = new OpenHashSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // 处于销毁状态，则立即销毁资源.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(final Disposable disposable) {
        // After disposal this returns false, because the set has already been dropped.
        Objects.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = disposables;
            if (set != null) {
                return set.remove(disposable);
            }
            return false;
        }
    }

    @Override
    public boolean remove(@NonNull Disposable disposable) {
        // Only a resource that was actually found in the set is disposed; one that was not found
        // keeps running.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and nulling the field under the lock makes later adds dispose their
            // argument and later deletes return false, while members are disposed without holding
            // the lock.
            disposed = true;
            set = disposables;
            disposables = null;
        }
        if (set != null) {
            List<Throwable> errors = null;
            // keys() is the set's backing table, and the instanceof check also skips its empty
            // null slots.
            for (Object o : set.keys()) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        // Fatal errors propagate at once; the others are collected so that the
                        // remaining members are still disposed.
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                // A single failure is rethrown on its own, with checked exceptions wrapped; two or
                // more are bundled into a CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
