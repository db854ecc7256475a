/*
 * Connects VideoPlayBaseActivity's title_bar, uCropView and textureView to the views with those
 * IDs in source. Each lookup fails if its view is missing or has another type, and no click
 * handlers are wired. unbind clears the three fields and the target.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.TextureView;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.dorronor.zmt.R;
import com.dorronor.zmt.widget.CustomSurfaceView.UCropView;

public class VideoPlayBaseActivity_ViewBinding implements Unbinder {
    public VideoPlayBaseActivity target;

    public VideoPlayBaseActivity_ViewBinding(VideoPlayBaseActivity target, View source) {
        this.target = target;

        target.title_bar = Utils.castView(Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'"), R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.uCropView = Utils.castView(Utils.findRequiredView(source, R.id.ucrop, "field 'uCropView'"), R.id.ucrop, "field 'uCropView'", UCropView.class);
        target.textureView = Utils.castView(Utils.findRequiredView(source, R.id.texture_view, "field 'textureView'"), R.id.texture_view, "field 'textureView'", TextureView.class);
    }

    @Override
    public void unbind() {
        // Copying the target and then nulling the field makes any later unbind hit the null check
        // and throw IllegalStateException.
        VideoPlayBaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title_bar = null;
        target.uCropView = null;
        target.textureView = null;
    }
}
