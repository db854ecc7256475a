/*
 * A shared handler for the logout confirm button. It dismisses the dialog, then posts a
 * LogoutEvent tagged "LOGOUT" to the default EventBus, so subscribers carry out the logout.
 */
package ui.adapter;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;
import app.model.LogoutEvent;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public static final LogoutConfirmListener INSTANCE = new LogoutConfirmListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        EventBus.getDefault().post(new LogoutEvent("LOGOUT", null));
    }
}
