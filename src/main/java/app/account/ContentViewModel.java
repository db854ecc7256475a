/*
 * Holds the data a content screen observes: one load state shared by all content kinds and four
 * item lists, one each for colours, fonts, stickers and music. The load callbacks fill the lists
 * and write the state.
 */
package app.account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.MusicItem;
import app.model.AlbumItem;
import app.model.MaterialItem;
import app.video.LoadState;

import java.util.List;

public class ContentViewModel extends BaseViewModel {
    public MutableLiveData<LoadState> state = new MutableLiveData<>();
    public MutableLiveData<List<AlbumItem>> colorItems = new MutableLiveData<>();
    public MutableLiveData<List<MaterialItem>> fontItems = new MutableLiveData<>();
    public MutableLiveData<List<MaterialItem>> stickerItems = new MutableLiveData<>();
    public MutableLiveData<List<MusicItem>> musicItems = new MutableLiveData<>();


    public ContentViewModel(@NonNull Application application) {
        super(application);
        // Starts as loading so observers see that before any callback has run.
        state.setValue(LoadState.STATE_LOADING);
    }
}
