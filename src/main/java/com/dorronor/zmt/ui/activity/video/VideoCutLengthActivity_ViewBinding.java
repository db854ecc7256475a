/*
 * Binds the trimming screen's views into its VideoCutLengthActivity: the thumbnail list, the
 * seek-bar layout and the position icon become fields, and the save and back buttons send clicks
 * to onViewClick. The constructor lets the base binding attach its views first and then adds this
 * screen's views. unbind undoes the work in the reverse order, clearing this class's fields and
 * listeners before handing over to the base unbind.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

public class VideoCutLengthActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
    public VideoCutLengthActivity target;

    /**
     * Kept only so unbind can detach the listener that was set on the save button.
     */
    public View saveView;

    public View backView;

    public VideoCutLengthActivity_ViewBinding(final VideoCutLengthActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView fails with an error that quotes the given description if the layout has
        // no view with this id; castView does the same if the view has the wrong type.
        target.mVideoThumbRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.rlv_thumb, "field 'mVideoThumbRecyclerView'"), R.id.rlv_thumb, "field 'mVideoThumbRecyclerView'", RecyclerView.class);
        target.mSeekBarLayout = Utils.castView(Utils.findRequiredView(view, R.id.seekBarLayout, "field 'mSeekBarLayout'"), R.id.seekBarLayout, "field 'mSeekBarLayout'", LinearLayout.class);
        target.mRedProgressIcon = Utils.castView(Utils.findRequiredView(view, R.id.positionIcon, "field 'mRedProgressIcon'"), R.id.positionIcon, "field 'mRedProgressIcon'", ImageView.class);
        View saveButton = Utils.findRequiredView(view, R.id.btn_save, "method 'onViewClick'");
        saveView = saveButton;
        // The debouncing listener drops rapid repeat taps; save and back share onViewClick, which
        // switches on the view id.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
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
        // target also serves as the bound flag, so a second unbind finds it null and throws.
        VideoCutLengthActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mVideoThumbRecyclerView = null;
            target.mSeekBarLayout = null;
            target.mRedProgressIcon = null;
            // The listener is removed before the reference is dropped, so the button no longer
            // holds the activity through the anonymous listener.
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            // The base binding is released last, after this class's own views.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
