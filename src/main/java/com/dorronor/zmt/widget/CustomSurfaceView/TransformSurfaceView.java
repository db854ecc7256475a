package com.dorronor.zmt.widget.CustomSurfaceView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.dorronor.zmt.R;

/**
 * Holds the SurfaceView the player draws on (child id surfaceView, centred) and its current
 * scale and translation. A surface's pixels cannot be drawn through a matrix, so the matrix is
 * applied to the SurfaceView itself. The callers cast the surface's LayoutParams to
 * RelativeLayout.LayoutParams, hence a RelativeLayout.
 */
public class TransformSurfaceView extends RelativeLayout {

    /**
     * Every method has an empty default, because callers create it as an empty anonymous class.
     */
    public interface TransformImageListener {
        /** The surface has been laid out at a new size. */
        default void onLoadComplete() {
        }

        default void onScale(float currentScale) {
        }
    }

    public SurfaceView surfaceView;

    /**
     * Maps the surface's laid-out rect (initialImageRect) to its current on-screen rect.
     */
    public final Matrix currentImageMatrix = new Matrix();

    public final RectF initialImageRect = new RectF();

    public TransformImageListener transformImageListener;

    public TransformSurfaceView(Context context) {
        this(context, null);
    }

    public TransformSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        surfaceView = findViewById(R.id.surfaceView);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        this.transformImageListener = transformImageListener;
    }

    /**
     * A new size of this view or of the surface (the player fits it to the video) resets the
     * transform.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        RectF laidOut = new RectF(surfaceView.getLeft(), surfaceView.getTop(), surfaceView.getRight(), surfaceView.getBottom());
        if (changed || !laidOut.equals(initialImageRect)) {
            initialImageRect.set(laidOut);
            currentImageMatrix.reset();
            onImageLaidOut();
        }
    }

    protected void onImageLaidOut() {
        applyImageMatrix();
        if (transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    /**
     * @return the surface's current on-screen rect in this view's coordinates
     */
    public RectF getCurrentImageRect() {
        RectF rect = new RectF(initialImageRect);
        currentImageMatrix.mapRect(rect);
        return rect;
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void postScale(float deltaScale, float px, float py) {
        currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
        applyImageMatrix();
        if (transformImageListener != null) {
            transformImageListener.onScale(getCurrentScale());
        }
    }

    public void postTranslate(float dx, float dy) {
        currentImageMatrix.postTranslate(dx, dy);
        applyImageMatrix();
    }

    /**
     * Places the surface at the given scale with its top-left corner at (left, top).
     */
    public void setImageTransform(float scale, float left, float top) {
        currentImageMatrix.setScale(scale, scale);
        currentImageMatrix.postTranslate(left - initialImageRect.left * scale, top - initialImageRect.top * scale);
        applyImageMatrix();
        if (transformImageListener != null) {
            transformImageListener.onScale(scale);
        }
    }

    public void applyImageMatrix() {
        RectF current = getCurrentImageRect();
        float scale = getCurrentScale();
        surfaceView.setPivotX(0);
        surfaceView.setPivotY(0);
        surfaceView.setScaleX(scale);
        surfaceView.setScaleY(scale);
        surfaceView.setTranslationX(current.left - surfaceView.getLeft());
        surfaceView.setTranslationY(current.top - surfaceView.getTop());
    }
}
