package com.dorronor.zmt.widget.CustomSurfaceView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The crop part of UCropView. The crop rect is the largest rect of the target aspect ratio that
 * fits this view, centred, and the surface is kept covering it ("wrap crop bounds"). With
 * gestures on, pan and pinch-zoom move the surface under the crop rect.
 */
public class GestureCropSurfaceView extends TransformSurfaceView {

    public interface CropBoundsChangeListener {
        void onCropRectChanged(RectF cropRect);
    }

    public final RectF cropRect = new RectF();

    /**
     * 0 means the surface's own aspect ratio.
     */
    public float targetAspectRatio = 0;

    public float maxScaleMultiplier = 10.0f;

    public long imageToWrapCropBoundsAnimDuration = 500L;

    /**
     * Kept for the caller; the crop result is computed by the screen, not here.
     */
    public int maxResultImageSizeX = 0;

    public int maxResultImageSizeY = 0;

    /**
     * A surface is not rotated; the switch is kept for the callers, which always turn it off.
     */
    public boolean rotateEnabled = false;

    public boolean scaleEnabled = true;

    public boolean gestureEnabled = true;

    public CropBoundsChangeListener cropBoundsChangeListener;

    public ValueAnimator wrapAnimator;

    public ScaleGestureDetector scaleDetector;

    public GestureDetector gestureDetector;

    public GestureCropSurfaceView(Context context) {
        this(context, null);
    }

    public GestureCropSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom stops at maxScaleMultiplier times the scale that just covers the crop rect.
                float maxScale = getWrapScale(initialImageRect) * maxScaleMultiplier;
                float deltaScale = Math.min(detector.getScaleFactor(), maxScale / getCurrentScale());
                postScale(deltaScale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener cropBoundsChangeListener) {
        this.cropBoundsChangeListener = cropBoundsChangeListener;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        setupCropBounds();
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio != 0 ? targetAspectRatio : initialImageRect.width() / initialImageRect.height();
    }

    /**
     * Sets the crop rect for the target ratio and puts the surface back at its laid-out place; a
     * following setImageToWrapCropBounds scales it to cover the rect. Waits for the layout while
     * the view or the surface has no size.
     */
    public void setupCropBounds() {
        float ratio = getTargetAspectRatio();
        if (getWidth() == 0 || getHeight() == 0 || !(ratio > 0)) {
            return;
        }
        float cropWidth = getWidth();
        float cropHeight = cropWidth / ratio;
        if (cropHeight > getHeight()) {
            cropHeight = getHeight();
            cropWidth = cropHeight * ratio;
        }
        cropRect.set((getWidth() - cropWidth) / 2, (getHeight() - cropHeight) / 2,
                (getWidth() + cropWidth) / 2, (getHeight() + cropHeight) / 2);
        cancelWrapAnimation();
        currentImageMatrix.reset();
        applyImageMatrix();
        if (cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropRectChanged(cropRect);
        }
    }

    @Override
    protected void onImageLaidOut() {
        setupCropBounds();
        setImageToWrapCropBounds(false);
        super.onImageLaidOut();
    }

    public RectF getCropRect() {
        return cropRect;
    }

    /**
     * The crop rect as the overlay's frame was dragged to.
     */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        setImageToWrapCropBounds(true);
    }

    /**
     * @return the factor that makes the given rect just cover the crop rect (at least 1)
     */
    public float getWrapScale(RectF imageRect) {
        return Math.max(1f, Math.max(cropRect.width() / imageRect.width(), cropRect.height() / imageRect.height()));
    }

    public void setImageToWrapCropBounds() {
        setImageToWrapCropBounds(true);
    }

    /**
     * Scales the surface up (about the crop centre) until it covers the crop rect, then moves it
     * so that no edge of the crop rect lies outside it.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        final RectF image = getCurrentImageRect();
        if (image.isEmpty() || cropRect.isEmpty()) {
            return;
        }
        cancelWrapAnimation();
        float wrapScale = getWrapScale(image);
        float left = cropRect.centerX() - (cropRect.centerX() - image.left) * wrapScale;
        float top = cropRect.centerY() - (cropRect.centerY() - image.top) * wrapScale;
        final float endLeft = Math.min(cropRect.left, Math.max(cropRect.right - image.width() * wrapScale, left));
        final float endTop = Math.min(cropRect.top, Math.max(cropRect.bottom - image.height() * wrapScale, top));
        final float startScale = getCurrentScale();
        final float endScale = startScale * wrapScale;
        if (!animate) {
            setImageTransform(endScale, endLeft, endTop);
            return;
        }
        wrapAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(imageToWrapCropBoundsAnimDuration);
        wrapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                setImageTransform(startScale + (endScale - startScale) * f,
                        image.left + (endLeft - image.left) * f, image.top + (endTop - image.top) * f);
            }
        });
        wrapAnimator.start();
    }

    public void cancelWrapAnimation() {
        if (wrapAnimator != null) {
            wrapAnimator.cancel();
        }
    }

    public void setImageToWrapCropBoundsAnimDuration(long imageToWrapCropBoundsAnimDuration) {
        this.imageToWrapCropBoundsAnimDuration = imageToWrapCropBoundsAnimDuration;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    /**
     * With gestures off the view only shows the surface and lets touches pass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelWrapAnimation();
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds(true);
        }
        return true;
    }
}
