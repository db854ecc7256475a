/*
 * Attaches the sound-mixing screen to its layout. After the parent binding runs, the constructor
 * finds each required view by id, casts it to the declared type and stores it in the activity. Six
 * views get a debouncing listener that forwards to onViewClick, where the activity switches on the
 * view id. Two of these, the check views, are also fields. Each view with a listener is kept in a
 * field named after its id so unbind can detach it, and unbind clears the activity's fields and
 * listeners once before calling the parent's unbind.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;

public class VideoSoundActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a second unbind sees null and throws.
     */
    public VideoSoundActivity target;

    /**
     * Each of these six holds the view whose id is in its name, only so unbind can remove its
     * listener.
     */
    public View view2131362135;
    public View view2131362134;
    public View view2131362145;
    public View view2131362498;
    public View view2131362497;
    public View view2131362154;

    public VideoSoundActivity_ViewBinding(final VideoSoundActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not the expected type, so a mismatch shows up here when binding.
        view = Utils.findRequiredView(source, 2131362160, "field 'layout_bottom_content'");
        target.layout_bottom_content = Utils.castView(view, 2131362160, "field 'layout_bottom_content'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, 2131362161, "field 'layout_bottom_control'");
        target.layout_bottom_control = Utils.castView(view, 2131362161, "field 'layout_bottom_control'", LinearLayout.class);
        // The original-sound check is both stored in a field and clickable, so the one found view
        // serves both bindings.
        view = Utils.findRequiredView(source, 2131362135, "field 'iv_check_origin_sound' and method 'onViewClick'");
        target.iv_check_origin_sound = Utils.castView(view, 2131362135, "field 'iv_check_origin_sound'", ImageView.class);
        view2131362135 = view;
        // Repeat clicks within the debounce window are dropped. The rest reach onViewClick, which
        // toggles this check by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362134, "field 'iv_check_bgm' and method 'onViewClick'");
        target.iv_check_bgm = Utils.castView(view, 2131362134, "field 'iv_check_bgm'", ImageView.class);
        view2131362134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362167, "field 'layout_panel_music_list'");
        target.layout_panel_music_list = Utils.castView(view, 2131362167, "field 'layout_panel_music_list'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131362168, "field 'layout_panel_music_volume'");
        target.layout_panel_music_volume = Utils.castView(view, 2131362168, "field 'layout_panel_music_volume'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, 2131362345, "field 'rv_music'");
        target.rv_music = Utils.castView(view, 2131362345, "field 'rv_music'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131362373, "field 'seek_bar_origin_volume'");
        target.seek_bar_origin_volume = Utils.castView(view, 2131362373, "field 'seek_bar_origin_volume'", IndicatorSeekBar.class);
        view = Utils.findRequiredView(source, 2131362372, "field 'seek_bar_bgm_volume'");
        target.seek_bar_bgm_volume = Utils.castView(view, 2131362372, "field 'seek_bar_bgm_volume'", IndicatorSeekBar.class);
        // This view and the three after it are click-only. onViewClick maps 2131362145 and
        // 2131362154 to panels 1 and 2, and 2131362498 and 2131362497 to the two checks.
        view = Utils.findRequiredView(source, 2131362145, "method 'onViewClick'");
        view2131362145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362498, "method 'onViewClick'");
        view2131362498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362497, "method 'onViewClick'");
        view2131362497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362154, "method 'onViewClick'");
        view2131362154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoSoundActivity target = this.target;
        // Reading and clearing target first makes unbind work only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_bottom_content = null;
        target.layout_bottom_control = null;
        target.iv_check_origin_sound = null;
        target.iv_check_bgm = null;
        target.layout_panel_music_list = null;
        target.layout_panel_music_volume = null;
        target.rv_music = null;
        target.seek_bar_origin_volume = null;
        target.seek_bar_bgm_volume = null;

        // Removing the listeners keeps these views from calling onViewClick on an activity that is
        // being torn down.
        view2131362135.setOnClickListener(null);
        view2131362135 = null;
        view2131362134.setOnClickListener(null);
        view2131362134 = null;
        view2131362145.setOnClickListener(null);
        view2131362145 = null;
        view2131362498.setOnClickListener(null);
        view2131362498 = null;
        view2131362497.setOnClickListener(null);
        view2131362497 = null;
        view2131362154.setOnClickListener(null);
        view2131362154 = null;

        // The parent unbinds last, after this class has released its own views.
        super.unbind();
    }
}
