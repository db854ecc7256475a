package app.account;

import android.content.Context;

import com.luck.picture.lib.utils.ToastUtils;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.ListResult;
import app.model.MaterialItem;
import app.video.LoadState;

/**
 * Handles the MaterialItem load that fills stickerItems. It uses the same item type as the font
 * callback, but the target list is different.
 */
public class StickerContentLoadCallback implements ResultCallback<ListResult<MaterialItem>> {

    public final Context context;
    public final ContentViewModel vm;

    public StickerContentLoadCallback(ContentViewModel viewModel, Context context) {
        this.vm = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(int responseCode, ApiResponse<ListResult<MaterialItem>> response) {
        vm.state.setValue(LoadState.STATE_CONTENT);
        // Assumes getData() is non-null; a response without data throws here.
        vm.stickerItems.setValue(response.getData().getItems());
    }

    @Override
    public void onError(int errorCode, String msg) {
        vm.state.setValue(LoadState.STATE_ERROR);
        ToastUtils.showToast(context, msg);
    }
}
