/*
 * Binds the mirror screen's views into its VideoMirrorActivity. The mirror button becomes the
 * field ib_mirror and also sends clicks to onViewClick, the video container becomes layout_video,
 * and back, reset and save send clicks to the same method. The constructor lets the base binding
 * attach its views first. unbind clears the two fields, detaches all four listeners and then calls
 * the base unbind.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

public class VideoMirrorActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
    public VideoMirrorActivity target;

    /**
     * Holds the mirror button so unbind can remove its listener; the same view is also assigned to
     * ib_mirror.
     */
    public View mirrorView;

    public View backView;

    public View resetView;

    public View saveView;

    public VideoMirrorActivity_ViewBinding(final VideoMirrorActivity target, View view) {
        super(target, view);
        this.target = target;

        // A single lookup serves both the field and the click handler, so the description names
        // both uses.
        View mirrorButton = Utils.findRequiredView(view, R.id.ib_mirror, "field 'ib_mirror' and method 'onViewClick'");
        target.ib_mirror = Utils.castView(mirrorButton, R.id.ib_mirror, "field 'ib_mirror'", ImageButton.class);
        mirrorView = mirrorButton;
        // The debouncing listener drops rapid repeat taps; mirror, back, reset and save all go to
        // onViewClick, which switches on the view id.
        mirrorButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // The lookup fails with an error quoting the description if the layout lacks this id or
        // the view is not a RelativeLayout.
        target.layout_video = Utils.castView(Utils.findRequiredView(view, R.id.layout_video, "field 'layout_video'"), R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
        View backButton = Utils.findRequiredView(view, R.id.rl_back, "method 'onViewClick'");
        backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View resetButton = Utils.findRequiredView(view, R.id.btn_reset, "method 'onViewClick'");
        resetView = resetButton;
        resetButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View saveButton = Utils.findRequiredView(view, R.id.btn_save, "method 'onViewClick'");
        saveView = saveButton;
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks released bindings, and a second unbind throws
        // IllegalStateException.
        VideoMirrorActivity target = this.target;
        if (target != null) {
            this.target = null;
            // The fields are cleared so the activity no longer holds views after unbinding.
            target.ib_mirror = null;
            target.layout_video = null;
            this.mirrorView.setOnClickListener(null);
            this.mirrorView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.resetView.setOnClickListener(null);
            this.resetView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            // The base binding is released after this class's own views, the reverse of the
            // constructor's order.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
