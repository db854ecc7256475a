package app.account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.q_2;

import app.base.BaseViewModel;
import app.model.MusicItem;
import app.model.AlbumItem;
import app.model.MaterialItem;
import app.video.LoadState;

import java.util.List;

/**
 * One state field serves all four lists, so it cannot show a separate loading or error state for
 * each list.
 */
public class ContentViewModel extends BaseViewModel {
    public q_2<LoadState> state = new q_2<>();
    public q_2<List<AlbumItem>> items = new q_2<>();
    public q_2<List<MaterialItem>> videoItems = new q_2<>();
    public q_2<List<MaterialItem>> audioItems = new q_2<>();
    public q_2<List<MusicItem>> groupItems = new q_2<>();


    public ContentViewModel(@NonNull Application application) {
        super(application);
        // STATE_LOADING is given before any callback can run; the callbacks later give
        // STATE_CONTENT or STATE_ERROR.
        state.i(LoadState.STATE_LOADING);
    }
}
