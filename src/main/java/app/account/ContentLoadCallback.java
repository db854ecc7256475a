package app.account;

import android.content.Context;

import com.luck.picture.lib.utils.ToastUtils;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.ListResult;
import app.model.AlbumItem;
import app.video.LoadState;

/**
 * Handles the colour list load. Every content callback writes the one shared state field, so
 * whichever load finishes last decides it.
 */
public class ContentLoadCallback implements ResultCallback<ListResult<AlbumItem>> {
    public final Context context;
    public final ContentViewModel vm;

    public ContentLoadCallback(ContentViewModel viewModel, Context context) {
        this.vm = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(int responseCode, ApiResponse<ListResult<AlbumItem>> response) {
        vm.state.setValue(LoadState.STATE_CONTENT);
        // Assumes getData() is non-null; a response without data throws here.
        vm.colorItems.setValue(response.getData().getItems());
    }

    @Override
    public void onError(int errorCode, String msg) {
        vm.state.setValue(LoadState.STATE_ERROR);
        ToastUtils.showToast(context, msg);
    }
}
