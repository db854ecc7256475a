package loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/**
 * The one modal loading dialog: show replaces any previous one, dismiss closes it (or does
 * nothing). Both may be called from any thread; they run in order on the main thread.
 */
public final class LoadingDialog {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static WeakReference<Dialog> current = new WeakReference<>(null);

    public static void show(Context context, boolean cancelable) {
        handler.post(() -> {
            close();
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            current = new WeakReference<>(dialog);
        });
    }

    public static void dismiss() {
        handler.post(LoadingDialog::close);
    }

    private static void close() {
        Dialog dialog = current.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        current = new WeakReference<>(null);
    }
}
