package ui.adapter;

import android.content.DialogInterface;

import event.EventBusHelper;
import app.model.LogoutEvent;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public static final LogoutConfirmListener INSTANCE = new LogoutConfirmListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Dismisses the dialog first, then posts a LogoutEvent to the default event bus for
        // subscribers to handle the logout.
        dialog.dismiss();
        EventBusHelper.getDefault().post(new LogoutEvent("LOGOUT", null));
    }
}
