/*
 * Connects the watermark-removal screen to its layout. The constructor first lets the parent
 * binding attach the shared views. It then looks up the frame view, seek bar, time labels and
 * bottom sheet by id and stores them in the activity's fields. Four views get a debouncing click
 * listener that forwards to the activity's onViewClick, and each of them is kept in a field so
 * unbind can detach it. unbind undoes all of this once and then hands over to the parent.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dorronor.zmt.widget.FrameView;
import com.warkiz.widget.IndicatorSeekBar;

public class VideoRemoveWatermarkActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    public VideoRemoveWatermarkActivity target;

    /**
     * Kept only so unbind can clear the click listener; each field's number matches the id of the
     * view it holds.
     */
    public View view2131362138;
    public View view2131362139;
    public View view2131362136;
    public View view2131362137;

    public VideoRemoveWatermarkActivity_ViewBinding(final VideoRemoveWatermarkActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, and castView throws when the view
        // has another type, so a changed layout fails here at bind time.
        view = Utils.findRequiredView(source, 2131362085, "field 'fv_frame_view'");
        target.fv_frame_view = Utils.castView(view, 2131362085, "field 'fv_frame_view'", FrameView.class);
        view = Utils.findRequiredView(source, 2131362376, "field 'seekbar'");
        target.seekbar = Utils.castView(view, 2131362376, "field 'seekbar'", IndicatorSeekBar.class);
        // This view is both a field and a click target, so the same found view is cast, stored and
        // given a listener.
        view = Utils.findRequiredView(source, 2131362138, "field 'iv_control_play' and method 'onViewClick'");
        target.iv_control_play = Utils.castView(view, 2131362138, "field 'iv_control_play'", ImageView.class);
        view2131362138 = view;
        // The debouncing listener ignores repeat clicks for a short time, then passes the clicked
        // view to target.onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362536, "field 'tv_time_start'");
        target.tv_time_start = Utils.castView(view, 2131362536, "field 'tv_time_start'", TextView.class);
        view = Utils.findRequiredView(source, 2131362535, "field 'tv_time_end'");
        target.tv_time_end = Utils.castView(view, 2131362535, "field 'tv_time_end'", TextView.class);
        view = Utils.findRequiredView(source, 2131361910, "field 'bottom_sheet'");
        target.bottom_sheet = Utils.castView(view, 2131361910, "field 'bottom_sheet'", BottomSheetLayout.class);
        // These three views have no field in the activity; only their listeners are bound.
        view = Utils.findRequiredView(source, 2131362139, "method 'onViewClick'");
        view2131362139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362136, "method 'onViewClick'");
        view2131362136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362137, "method 'onViewClick'");
        view2131362137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoRemoveWatermarkActivity target = this.target;
        // Reading target and clearing it before anything else makes unbind work only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fv_frame_view = null;
        target.seekbar = null;
        target.iv_control_play = null;
        target.tv_time_start = null;
        target.tv_time_end = null;
        target.bottom_sheet = null;

        // Detaching the listeners stops these views from calling into an activity that is going
        // away.
        view2131362138.setOnClickListener(null);
        view2131362138 = null;
        view2131362139.setOnClickListener(null);
        view2131362139 = null;
        view2131362136.setOnClickListener(null);
        view2131362136 = null;
        view2131362137.setOnClickListener(null);
        view2131362137 = null;

        // The parent unbinds last, after this class has released its own views.
        super.unbind();
    }
}
