/*
 * Runs a Runnable when disposed. Through DisposableReference, the action runs at most once, and
 * the reference is cleared before it runs.
 */
package app.rx;

import androidx.annotation.NonNull;

public final class RunnableDisposable extends DisposableReference<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(@NonNull Runnable value) {
        super(value);
    }

    @Override
    public void onDisposed(@NonNull Runnable value) {
        value.run();
    }

    @NonNull
    @Override
    public String toString() {
        // After disposal get() returns null, so the text reads "RunnableDisposable(disposed=true,
        // null)".
        return new StringBuilder("RunnableDisposable(disposed=").append(isDisposed())
                .append(", ")
                .append(get())
                .append(")")
                .toString();
    }
}
