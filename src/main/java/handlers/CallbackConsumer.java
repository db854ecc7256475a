package handlers;

import androidx.appcompat.app.AlertDialog;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.fragment.home.HomeFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.ui.DismissClickListener;
import app.ui.GlideImageEngine;
import app.ui.PermissionSettingsClickListener;
import app.video.VideoFunction;
import io.reactivex.functions.Consumer;

/**
 * The storage permission result of a tap on a home cell. Granted: a function that needs a video
 * lets the user pick one with PictureSelector and opens with its path; the other opens at once.
 * Denied: a dialog points the user at the app's permission settings.
 */
public final class CallbackConsumer implements Consumer<Boolean> {
    public final HomeFragment fragment;
    public final VideoFunction item;

    public CallbackConsumer(HomeFragment fragment, VideoFunction item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void accept(Boolean granted) {
        if (!granted) {
            new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.温馨提示)
                    .setMessage(R.string.permission_setting_path)
                    .setPositiveButton(R.string.go_setting, new PermissionSettingsClickListener(fragment.requireActivity()))
                    .setNegativeButton(R.string.cancel, new DismissClickListener()).show();
        } else if (item.isNeedChoiceVideo()) {
            PictureSelector.create(fragment).openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setMaxSelectNum(1).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            HomeFragment.startFfmpegAction(fragment, item, result.get(0).getRealPath());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            HomeFragment.startFfmpegAction(fragment, item, null);
        }
    }
}
