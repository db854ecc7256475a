package app.account;

import android.content.Context;

import com.luck.picture.lib.utils.ToastUtils;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.ListResult;
import app.model.MaterialItem;
import app.video.LoadState;

/**
 * Handles the MaterialItem load that fills fontItems. It shares the state field with the other
 * content callbacks, so the last one to finish decides it.
 */
public class FontContentLoadCallback implements ResultCallback<ListResult<MaterialItem>> {

    public final Context context;
    public final ContentViewModel vm;

    public FontContentLoadCallback(ContentViewModel viewModel, Context context) {
        this.vm = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(int responseCode, ApiResponse<ListResult<MaterialItem>> response) {
        vm.state.setValue(LoadState.STATE_CONTENT);
        // Assumes getData() is non-null; a response without data throws here.
        vm.fontItems.setValue(response.getData().getItems());
    }

    @Override
    public void onError(int errorCode, String msg) {
        vm.state.setValue(LoadState.STATE_ERROR);
        ToastUtils.showToast(context, msg);
    }
}
