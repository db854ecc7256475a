/*
 * Binds the test screen's one image view by id and clears it on unbind; unlike the other bindings,
 * it has no parent binding and no click listeners.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class VideoTestActivity_ViewBinding implements Unbinder {
    public VideoTestActivity target;

    public VideoTestActivity_ViewBinding(VideoTestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131362150, "field 'iv_test'");
        target.iv_test = Utils.castView(view, 2131362150, "field 'iv_test'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoTestActivity target = this.target;
        // A second unbind finds target null and throws, so unbind may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_test = null;
    }
}
