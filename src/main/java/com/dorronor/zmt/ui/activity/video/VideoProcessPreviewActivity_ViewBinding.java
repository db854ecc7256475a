/*
 * Connects VideoProcessPreviewActivity's views to its fields and clicks. The constructor looks up
 * each view by id, casts it into the activity field and hooks both buttons to onViewClick, while
 * unbind reverses all of it.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

/**
 * Extends the base binding, so super binds the base activity's views first and super.unbind
 * releases them.
 */
public class VideoProcessPreviewActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {

    public VideoProcessPreviewActivity target;

    public View saveGifView;

    public View saveGalleryView;

    /**
     * Both listeners extend ButterKnife's DebouncingOnClickListener, which drops rapid repeat
     * clicks, and pass the view to onViewClick, which tells the buttons apart by id.
     */
    class SaveGifClickListener extends DebouncingOnClickListener {


        SaveGifClickListener() {
        }


        @Override
        public void doClick(View p) {
            target.onViewClick(p);
        }
    }

    class SaveGalleryClickListener extends DebouncingOnClickListener {


        SaveGalleryClickListener() {
        }


        @Override
        public void doClick(View p) {
            target.onViewClick(p);
        }
    }

    public VideoProcessPreviewActivity_ViewBinding(VideoProcessPreviewActivity target, View p) {
        super(target, p);
        this.target = target;
        // findRequiredView throws if the id is missing from the layout; the description string is
        // used in that error message.
        View gifView = Utils.findRequiredView(p, R.id.tv_save_gif, "field 'tv_save_gif' and method 'onViewClick'");
        target.tv_save_gif = Utils.castView(gifView, R.id.tv_save_gif, "field 'tv_save_gif'", TextView.class);
        this.saveGifView = gifView;
        gifView.setOnClickListener(new SaveGifClickListener());


        View res = Utils.findRequiredView(p, R.id.tv_save_gallery, "field 'tv_save_gallery' and method 'onViewClick'");
        target.tv_save_gallery = Utils.castView(res, R.id.tv_save_gallery, "field 'tv_save_gallery'", TextView.class);
        this.saveGalleryView = res;
        res.setOnClickListener(new SaveGalleryClickListener());


        target.tv_no_preview = Utils.castView(Utils.findRequiredView(p, R.id.tv_no_preview, "field 'tv_no_preview'"), R.id.tv_no_preview, "field 'tv_no_preview'", TextView.class);

        target.iv_image = Utils.castView(Utils.findRequiredView(p, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", ImageView.class);
    }


    @Override
    public void unbind() {
        // Clears the activity fields and detaches both click listeners; a second call finds target
        // null and throws.
        VideoProcessPreviewActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_save_gif = null;
            target.tv_save_gallery = null;
            target.tv_no_preview = null;
            target.iv_image = null;
            this.saveGifView.setOnClickListener(null);
            this.saveGifView = null;
            this.saveGalleryView.setOnClickListener(null);
            this.saveGalleryView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
