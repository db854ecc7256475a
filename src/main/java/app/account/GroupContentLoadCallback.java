/*
 * Receives a MusicItem list response and publishes it into ContentViewModel, or marks the shared
 * state as failed and shows the server message as a toast.
 */
package app.account;

import android.content.Context;

import com.luck.picture.lib.utils.ToastUtils;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.ListResult;
import app.model.MusicItem;
import app.video.LoadState;

/**
 * Handles the MusicItem load that fills musicItems. It shares the state field with the other three
 * content callbacks.
 */
public class GroupContentLoadCallback implements ResultCallback<ListResult<MusicItem>> {

    public final Context context;
    public final ContentViewModel vm;

    public GroupContentLoadCallback(ContentViewModel viewModel, Context context) {
        this.vm = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(int responseCode, ApiResponse<ListResult<MusicItem>> response) {
        // State is set before the list, so an observer of state is notified while musicItems still
        // holds its previous value.
        vm.state.setValue(LoadState.STATE_CONTENT);
        vm.musicItems.setValue(response.getData().getItems());
    }

    @Override
    public void onError(int errorCode, String msg) {
        // A failure here overwrites the shared state even if another content load has already
        // succeeded.
        vm.state.setValue(LoadState.STATE_ERROR);
        ToastUtils.showToast(context, msg);
    }
}
