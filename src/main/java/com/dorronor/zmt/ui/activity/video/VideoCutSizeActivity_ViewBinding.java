/*
 * Binds the crop-size screen's views into its VideoCutSizeActivity: the ratio list becomes the
 * field rlv_ratio, and the save, reset and back buttons each send clicks to onViewClick. The
 * constructor lets the base binding attach its views first. unbind detaches this class's listeners
 * and fields before calling the base unbind.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

public class VideoCutSizeActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
    public VideoCutSizeActivity target;

    public View saveView;

    /**
     * Kept so unbind can detach the listener from the reset button.
     */
    public View resetView;

    public View backView;

    public VideoCutSizeActivity_ViewBinding(final VideoCutSizeActivity target, View view) {
        super(target, view);
        this.target = target;

        // The lookup fails with an error quoting the description if the id is missing or the view
        // is not a RecyclerView.
        target.rlv_ratio = Utils.castView(Utils.findRequiredView(view, R.id.rlv_ratio, "field 'rlv_ratio'"), R.id.rlv_ratio, "field 'rlv_ratio'", RecyclerView.class);
        View saveButton = Utils.findRequiredView(view, R.id.btn_save, "method 'onViewClick'");
        saveView = saveButton;
        // The debouncing listener drops rapid repeat taps; all three buttons share onViewClick,
        // which tells them apart by view id.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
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
        View backButton = Utils.findRequiredView(view, R.id.rl_back, "method 'onViewClick'");
        backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that are already released, so a second unbind throws
        // instead of repeating the cleanup.
        VideoCutSizeActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.rlv_ratio = null;
            // Removing each listener releases the anonymous class, which holds a reference to the
            // activity.
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            this.resetView.setOnClickListener(null);
            this.resetView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            // The base binding is released last, the reverse of the constructor's order.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
