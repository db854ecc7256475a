package formatter;

import com.dorronor.zmt.ui.dialog.PrivacyProtocolDialog;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.AppSettings;
import util.DisplayUtils;

/**
 * The privacy dialog's settings request: the reply is stored, and the dialog's link spans read it
 * from DisplayUtils when tapped. A failure leaves the stored settings as they were.
 */
public class TimeFormatter implements ResultCallback<AppSettings> {
    // The dialog hands itself in, as the decompiled lambda captured it; the reply needs nothing of it.
    public TimeFormatter(PrivacyProtocolDialog dialog) {
    }

    @Override
    public void onResponse(int requestId, ApiResponse<AppSettings> response) {
        DisplayUtils.setConfig(response.getData());
    }

    @Override
    public void onError(int requestId, String errorMsg) {
    }
}
