package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

/**
 * Binds two fields and four click targets of the mirror screen. Every click goes to onViewClick,
 * which switches on the view id.
 */
public class VideoMirrorActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
    public VideoMirrorActivity target9;

    public View firstClickView;

    public View secondClickView;

    public View thirdClickView;

    public View fourthClickView;

    public VideoMirrorActivity_ViewBinding(final VideoMirrorActivity target, View view) {
        super(target, view);
        this.target9 = target;

        // ib_mirror is both a field and a click target, so one lookup serves both and its
        // description names both.
        View view2 = Utils.findRequiredView(view, R.id.ib_mirror, "field 'ib_mirror' and method 'onViewClick'");
        target.ib_mirror = Utils.castView(view2, R.id.ib_mirror, "field 'ib_mirror'", ImageButton.class);
        firstClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // layout_video is only a field. It gets no listener, so it has no click-view slot to
        // clear.
        target.layout_video = Utils.castView(Utils.findRequiredView(view, R.id.layout_video, "field 'layout_video'"), R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.rl_back, "method 'onViewClick'");
        secondClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.btn_reset, "method 'onViewClick'");
        thirdClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.btn_save, "method 'onViewClick'");
        fourthClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target9 marks released bindings, and a second unbind throws
        // IllegalStateException.
        VideoMirrorActivity target = this.target9;
        if (target != null) {
            this.target9 = null;
            target.ib_mirror = null;
            target.layout_video = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // handlers that point to the activity. super.unbind runs last.
            this.firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
            this.thirdClickView.setOnClickListener(null);
            this.thirdClickView = null;
            this.fourthClickView.setOnClickListener(null);
            this.fourthClickView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
