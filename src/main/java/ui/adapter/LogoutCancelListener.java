/*
 * A shared, stateless dialog button handler that only dismisses the dialog. MenuClickListener uses
 * it for the logout prompt's cancel button.
 */
package ui.adapter;

import android.content.DialogInterface;

public final class LogoutCancelListener implements DialogInterface.OnClickListener {

    public static final LogoutCancelListener INSTANCE = new LogoutCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
