/*
 * Shows a ShareDialog over a bare platform Activity, taps its cancel view and checks that the
 * click reaches the bound handler and dismisses the dialog once the main looper has run.
 */
package com.dorronor.zmt.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBindingTest {

    @Test
    public void shareDialogCancelIsBoundThroughButterKnife() {
        // A plain Activity is enough to host the dialog's window; setup takes it through create,
        // start and resume so show can succeed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_cancel).performClick();
        // DebouncingOnClickListener re-enables clicks from a main-looper post.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
    }
}
