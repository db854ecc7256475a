/*
 * Inflates the crop layout into itself and ties its two views together. Styled attributes set up
 * the overlay's look and the crop view's target aspect ratio. Two listeners then pass crop rects
 * both ways: the crop view's rect changes go to the overlay for drawing, and the rect left by an
 * overlay corner drag goes back to the crop view.
 */
package com.dorronor.zmt.widget.CustomSurfaceView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.dorronor.zmt.R;

/**
 * The video view of the video screens (layout ucrop_view): the crop view holding the player's
 * SurfaceView, and the overlay above it. The crop view hands its crop rect to the overlay, and
 * the overlay hands a dragged frame back to the crop view.
 */
public class UCropView extends FrameLayout {

    public GestureCropSurfaceView cropImageView;

    public OverlayView overlayView;

    public SurfaceView surfaceView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ucrop_view, this, true);
        cropImageView = findViewById(R.id.image_view_crop);
        overlayView = findViewById(R.id.view_overlay);
        surfaceView = findViewById(R.id.surfaceView);

        // attrs is null when the one-argument constructor is used, and the array then holds only
        // the defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        overlayView.processStyledAttributes(a);
        float aspectRatioX = a.getFloat(R.styleable.ucrop_UCropView_ucrop_aspect_ratio_x, 0);
        float aspectRatioY = a.getFloat(R.styleable.ucrop_UCropView_ucrop_aspect_ratio_y, 0);
        // Recycled only after the overlay has read its values, since processStyledAttributes reads
        // this same array.
        a.recycle();
        // Either side missing or zero gives 0 instead of a division by zero; 16 and 9 give about
        // 1.78.
        cropImageView.setTargetAspectRatio(aspectRatioX == 0 || aspectRatioY == 0 ? 0 : aspectRatioX / aspectRatioY);

        cropImageView.setCropBoundsChangeListener(new GestureCropSurfaceView.CropBoundsChangeListener() {
            @Override
            public void onCropRectChanged(RectF cropRect) {
                overlayView.setCropViewRect(cropRect);
            }
        });
        overlayView.setOverlayViewChangeListener(new OverlayView.OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                cropImageView.setCropRect(cropRect);
            }
        });
    }

    public GestureCropSurfaceView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
