/*
 * Draws the crop overlay and lets the user resize the crop rect by its corners. The crop view
 * pushes its rect in through setCropViewRect, each setter stores a value and calls invalidate, and
 * onDraw cuts the crop shape out of a full-view dim layer before drawing the grid, the frame and,
 * in freestyle mode, the corner marks. In freestyle mode onTouchEvent claims a gesture only when
 * it starts near a corner. It then edits cropViewRect in place while the finger moves, and sends a
 * copy to the listener on up or cancel.
 */
package com.dorronor.zmt.widget.CustomSurfaceView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorronor.zmt.R;

/**
 * Drawn over the crop view: dims everything outside the crop rect and draws the crop frame and
 * grid. In freestyle mode the frame's corners can be dragged; the new rect goes to the listener
 * when the finger lifts. Touches elsewhere pass to the crop view below.
 */
public class OverlayView extends View {

    public static final int FREESTYLE_CROP_MODE_DISABLE = 0;

    /**
     * Only this value turns on corner marks and dragging; onDraw and onTouchEvent compare against
     * it, so any other int behaves like disable.
     */
    public static final int FREESTYLE_CROP_MODE_ENABLE = 1;

    public interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }

    /**
     * Shared by drawing and dragging: setCropViewRect copies into it and ACTION_MOVE edits its
     * sides directly, so the object is never replaced, only changed.
     */
    public final RectF cropViewRect = new RectF();

    public int freestyleCropMode = FREESTYLE_CROP_MODE_DISABLE;

    /**
     * Cuts an oval inscribed in the crop rect, instead of the rect itself, out of the dim layer;
     * the frame and grid stay rectangular.
     */
    public boolean circleDimmedLayer = false;

    public boolean showCropFrame = true;

    public boolean showCropGrid = true;

    /**
     * Lines drawn inside the frame: 2 and 2 give a rule-of-thirds grid.
     */
    public int cropGridRowCount = 2;

    public int cropGridColumnCount = 2;

    public final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint cropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint cropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path dimmedPath = new Path();

    public OverlayViewChangeListener overlayViewChangeListener;

    /**
     * Radius in pixels around each corner that starts a drag, measured as straight-line distance
     * in getCornerAt.
     */
    public int cornerTouchThreshold;

    /**
     * Length in pixels of each arm of the L-shaped corner marks.
     */
    public int cornerLineLength;

    /**
     * Smallest width and height in pixels that a drag may leave the crop rect.
     */
    public int minCropSize;

    /**
     * 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none.
     */
    public int touchedCorner = -1;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimension resources come back already converted to whole pixels for this display.
        cornerTouchThreshold = getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_rect_corner_touch_threshold);
        cornerLineLength = getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_rect_corner_touch_area_line_length);
        minCropSize = getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_rect_min_size);
        cropFramePaint.setStyle(Paint.Style.STROKE);
        cropGridPaint.setStyle(Paint.Style.STROKE);
        cropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        // With even-odd filling, the crop shape added inside the full-view rect is covered by two
        // contours and so stays unfilled, leaving a hole in the dim layer.
        dimmedPath.setFillType(Path.FillType.EVEN_ODD);
    }

    /**
     * Reads the ucrop_UCropView attributes, with the ucrop_ resources as defaults.
     */
    public void processStyledAttributes(TypedArray a) {
        // Each value goes through its setter, so flags and paints are set the same way as by a
        // caller, and each setter invalidates.
        setDimmedColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_dimmed_color, getResources().getColor(R.color.ucrop_color_default_dimmed)));
        setCircleDimmedLayer(a.getBoolean(R.styleable.ucrop_UCropView_ucrop_circle_dimmed_layer, false));
        setShowCropFrame(a.getBoolean(R.styleable.ucrop_UCropView_ucrop_show_frame, true));
        setCropFrameColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_frame_color, getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        setCropFrameStrokeWidth(a.getDimensionPixelSize(R.styleable.ucrop_UCropView_ucrop_frame_stroke_size,
                getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        setShowCropGrid(a.getBoolean(R.styleable.ucrop_UCropView_ucrop_show_grid, true));
        // Defaults of 2 rows and 2 columns match the field initialisers.
        setCropGridRowCount(a.getInt(R.styleable.ucrop_UCropView_ucrop_grid_row_count, 2));
        setCropGridColumnCount(a.getInt(R.styleable.ucrop_UCropView_ucrop_grid_column_count, 2));
        setCropGridColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_grid_color, getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        setCropGridCornerColor(a.getColor(R.styleable.ucrop_UCropView_ucrop_grid_color, getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        setCropGridStrokeWidth(a.getDimensionPixelSize(R.styleable.ucrop_UCropView_ucrop_grid_stroke_size,
                getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener overlayViewChangeListener) {
        this.overlayViewChangeListener = overlayViewChangeListener;
    }

    /**
     * The crop view's rect (both views fill UCropView, so the coordinates are the same).
     */
    public void setCropViewRect(RectF rect) {
        // Copies the values, so the caller's RectF stays its own and later drags change only this
        // view's rect.
        cropViewRect.set(rect);
        invalidate();
    }

    public void setFreestyleCropMode(int freestyleCropMode) {
        this.freestyleCropMode = freestyleCropMode;
        invalidate();
    }

    public void setDimmedColor(int color) {
        dimmedPaint.setColor(color);
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        cropFramePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFramePaint.setStrokeWidth(width);
        // Corner marks are drawn three times as thick as the frame: a 2 px frame gives 6 px
        // corners.
        cropFrameCornersPaint.setStrokeWidth(width * 3);
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        cropGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        cropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        cropGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridCornerColor(int color) {
        cropFrameCornersPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        cropGridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty rect (zero or negative width or height, as before the crop view reports one)
        // draws nothing, not even the dim layer.
        if (cropViewRect.isEmpty()) {
            return;
        }
        dimmedPath.reset();
        // The outer contour covers the whole view, so everything except the crop shape is dimmed.
        dimmedPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleDimmedLayer) {
            dimmedPath.addOval(cropViewRect, Path.Direction.CW);
        } else {
            dimmedPath.addRect(cropViewRect, Path.Direction.CW);
        }
        canvas.drawPath(dimmedPath, dimmedPaint);

        if (showCropGrid) {
            for (int i = 1; i <= cropGridRowCount; i++) {
                // Lines split the height into count + 1 equal bands: a height of 300 with 2 rows
                // puts lines at top + 100 and top + 200.
                float y = cropViewRect.top + cropViewRect.height() * i / (cropGridRowCount + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, cropGridPaint);
            }
            for (int i = 1; i <= cropGridColumnCount; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / (cropGridColumnCount + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, cropGridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, cropFramePaint);
        }
        // The draggable corners.
        if (freestyleCropMode == FREESTYLE_CROP_MODE_ENABLE) {
            // Corners are listed in getCornerAt's order, so index i here and touchedCorner refer
            // to the same corner.
            float[] xs = {cropViewRect.left, cropViewRect.right, cropViewRect.right, cropViewRect.left};
            float[] ys = {cropViewRect.top, cropViewRect.top, cropViewRect.bottom, cropViewRect.bottom};
            for (int i = 0; i < 4; i++) {
                // Arms point into the rect: left corners (0, 3) extend right and top corners (0,
                // 1) extend down; the others go the opposite way.
                float dx = i == 0 || i == 3 ? cornerLineLength : -cornerLineLength;
                float dy = i < 2 ? cornerLineLength : -cornerLineLength;
                canvas.drawLine(xs[i], ys[i], xs[i] + dx, ys[i], cropFrameCornersPaint);
                canvas.drawLine(xs[i], ys[i], xs[i], ys[i] + dy, cropFrameCornersPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the whole gesture to the crop view below.
        if (freestyleCropMode != FREESTYLE_CROP_MODE_ENABLE || cropViewRect.isEmpty()) {
            return false;
        }
        // Clamped to the view so a finger dragged past an edge cannot push the frame outside it.
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedCorner = getCornerAt(x, y);
                // Claiming the down only on a corner is what brings the later MOVE and UP events
                // here; a miss passes the whole gesture on.
                return touchedCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (touchedCorner < 0) {
                    return false;
                }
                // The dragged corner moves; the opposite one stays, and the frame keeps a minimum size.
                if (touchedCorner == 0 || touchedCorner == 3) {
                    // The moved side stops minCropSize short of the fixed one: with right at 500
                    // and minCropSize 100, a finger at x 450 leaves left at 400.
                    cropViewRect.left = Math.min(x, cropViewRect.right - minCropSize);
                } else {
                    cropViewRect.right = Math.max(x, cropViewRect.left + minCropSize);
                }
                // Corners 0 and 1 lie on the top edge, 2 and 3 on the bottom edge.
                if (touchedCorner < 2) {
                    cropViewRect.top = Math.min(y, cropViewRect.bottom - minCropSize);
                } else {
                    cropViewRect.bottom = Math.max(y, cropViewRect.top + minCropSize);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel reports the rect as well as up does. The listener gets a copy, so it can
                // keep the rect while later drags change cropViewRect; nothing is sent when no
                // corner was held.
                if (touchedCorner >= 0 && overlayViewChangeListener != null) {
                    overlayViewChangeListener.onCropRectUpdated(new RectF(cropViewRect));
                }
                touchedCorner = -1;
                return true;
            default:
                // Other actions, such as extra pointers, keep the gesture only while a corner is
                // held.
                return touchedCorner >= 0;
        }
    }

    public int getCornerAt(float x, float y) {
        float[] xs = {cropViewRect.left, cropViewRect.right, cropViewRect.right, cropViewRect.left};
        float[] ys = {cropViewRect.top, cropViewRect.top, cropViewRect.bottom, cropViewRect.bottom};
        for (int i = 0; i < 4; i++) {
            // Corners are checked in index order and the first within the threshold wins, so on a
            // rect smaller than twice the threshold the lower index is chosen; -1 means no corner
            // was hit.
            if (Math.hypot(x - xs[i], y - ys[i]) <= cornerTouchThreshold) {
                return i;
            }
        }
        return -1;
    }
}
