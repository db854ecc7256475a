package welcome;

import android.app.Activity;

import com.dorronor.zmt.ui.activity.WelcomeActivity;
import com.dorronor.zmt.ui.dialog.PrivacyProtocolDialog;

/**
 * The privacy dialog's listener: it carries the welcome screen, which the dialog finishes on "no"
 * and uses on "yes" to start crash reporting and open the main screen.
 */
public class ProtocolClickHandler implements PrivacyProtocolDialog.OnProtocolClickListener {
    public final Activity activity;

    public ProtocolClickHandler(WelcomeActivity activity) {
        this.activity = activity;
    }
}
