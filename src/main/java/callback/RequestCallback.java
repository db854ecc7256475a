package callback;

import com.dorronor.zmt.ui.fragment.home.MineFragment;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.AppSettings;
import util.DisplayUtils;

/**
 * The app settings request of MineFragment: the reply is stored for DisplayUtils.getConfig() and
 * rebuilds the menu. A failure keeps the cached menu.
 */
public class RequestCallback implements ResultCallback<AppSettings> {
    public final MineFragment fragment;

    public RequestCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int requestId, ApiResponse<AppSettings> response) {
        DisplayUtils.setConfig(response.getData());
        fragment.buildSettingItems(response.getData());
    }

    @Override
    public void onError(int requestId, String errorMsg) {
    }
}
