package com.dorronor.zmt.ui.activity.video;

import android.view.TextureView;
import android.view.View;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.dorronor.zmt.widget.CustomSurfaceView.UCropView;
import com.luck.picture.lib.R;

/**
 * Binds title_bar, uCropView and textureView on VideoPlayBaseActivity.
 */
public class VideoPlayBaseActivity_ViewBinding implements Unbinder {
    public VideoPlayBaseActivity target;

    public VideoPlayBaseActivity_ViewBinding(VideoPlayBaseActivity target, View source) {
        this.target = target;

        target.title_bar = ViewFinder.castView(ViewFinder.findRequiredView(source, com.dorronor.zmt.R.id.title_bar, "field 'title_bar'"), com.dorronor.zmt.R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.uCropView = ViewFinder.castView(ViewFinder.findRequiredView(source, com.dorronor.zmt.R.id.ucrop, "field 'uCropView'"), com.dorronor.zmt.R.id.ucrop, "field 'uCropView'", UCropView.class);
        // Plain R here is com.luck.picture.lib.R, so texture_view is that library's id. The other
        // ids are qualified with com.dorronor.zmt.R.
        target.textureView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.texture_view, "field 'textureView'"), R.id.texture_view, "field 'textureView'", TextureView.class);
    }

    @Override
    public void unbind() {
        VideoPlayBaseActivity target = this.target;
        // unbind may run only once. A second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title_bar = null;
        target.uCropView = null;
        target.textureView = null;
    }
}
