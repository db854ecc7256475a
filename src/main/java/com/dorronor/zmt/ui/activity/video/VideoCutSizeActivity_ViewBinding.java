package com.dorronor.zmt.ui.activity.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

/**
 * Binds the ratio list and three click targets. Save, reset and back all call onViewClick, which
 * switches on the view id.
 */
public class VideoCutSizeActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
    public VideoCutSizeActivity target8;

    public View firstClickView;

    public View secondClickView;

    public View thirdClickView;

    public VideoCutSizeActivity_ViewBinding(final VideoCutSizeActivity target, View view) {
        super(target, view);
        this.target8 = target;

        target.rlv_ratio = Utils.castView(Utils.findRequiredView(view, R.id.rlv_ratio, "field 'rlv_ratio'"), R.id.rlv_ratio, "field 'rlv_ratio'", RecyclerView.class);
        View view2 = Utils.findRequiredView(view, R.id.btn_save, "method 'onViewClick'");
        firstClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_reset, "method 'onViewClick'");
        secondClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.rl_back, "method 'onViewClick'");
        thirdClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target8 marks bindings that are already released, so a second unbind throws
        // instead of repeating the cleanup.
        VideoCutSizeActivity target = this.target8;
        if (target != null) {
            this.target8 = null;
            target.rlv_ratio = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // point back at the activity.
            this.firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
            this.thirdClickView.setOnClickListener(null);
            this.thirdClickView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
