/*
 * Lets the user mark rectangular regions over a video area, each keyed in watermarkMap by a label
 * built from its start point. onDraw fills and outlines every region and recomputes its corner
 * icon and three handle rects. onTouchEvent hit-tests those rects on touch-down to pick a mode:
 * remove a region through its icon, resize it by a handle, move it, or draw a new one. Move and up
 * events then act on that mode. Touches depend on the rects from the last draw and on videoRect,
 * which bounds all drawing and moving.
 */
package com.dorronor.zmt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FrameView extends View {
    public Bitmap watermarkBitmap;
    public Rect videoRect = null;
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colours and the icon are read by resource id when the instance is created; initPaints copies
     * them into the paints.
     */
    public int strokeColor = getResources().getColor(2131099755);
    public int handleColor = getResources().getColor(2131099931);
    public int fillColor = getResources().getColor(2131099754);
    /**
     * Smallest region side in pixels: a drawn rect must exceed it, and a resize keeps at least
     * this distance between opposite edges.
     */
    public int minSize = 20;
    public int handleRadius = 16;
    /**
     * Keyed by each region's label, which is also how the icon tap finds the entry to remove.
     */
    public Map<String, WatermarkRegion> watermarkMap = new HashMap<>();
    public WatermarkRegion selectedRegion = null;
    public Rect drawingRect = null;
    public Rect activeHandleRect = null;
    public int startX = 0;
    public int startY = 0;
    public String pendingLabel = "";
    /**
     * Mode values kept in mode; 0 means no gesture is active.
     */
    public int MODE_MOVE = 1;
    public int MODE_REMOVE = 2;
    public int MODE_DRAW = 3;
    public int MODE_MULTI_TOUCH = 4;
    public int MODE_RESIZE = 5;
    public int mode = 0;
    public int HANDLE_TOP_LEFT = 1;
    public int HANDLE_BOTTOM_LEFT = 3;
    public int HANDLE_BOTTOM_RIGHT = 4;
    public int handleType = HANDLE_TOP_LEFT;
    /**
     * Last finger position during a move; each move event shifts the region by the change from
     * this point.
     */
    public int lastX = 0;
    public int lastY = 0;

    /**
     * This constructor is used by the LayoutInflater.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public FrameView(Context context, AttributeSet attrs) {
        // initPaints needs the context's resources, so it runs after the View is set up.
        super(context, attrs);
        initPaints(context);
    }


    public FrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public class WatermarkRegion {
        public String label;
        public Rect bounds;
        public Rect iconRect;
        public Rect topLeftHandle;
        public Rect bottomLeftHandle;
        public Rect bottomRightHandle;
    }

    public FrameView(Context context) {
        super(context);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);

        handlePaint.setStrokeWidth(3);
        handlePaint.setColor(handleColor);
        handlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), 2131689528);
        // Handles get a radius of half the icon width, so handles and icon are similar in size.
        handleRadius = watermarkBitmap.getWidth() / 2;
    }

    public Rect getVideoRect() {
        return videoRect;
    }

    public Map<String, WatermarkRegion> getWatermarkMap() {
        return watermarkMap;
    }

    public void setVideoRect(Rect rect) {
        // The rect is kept as given; touch handling clamps new regions to it and rejects moves and
        // resizes that would leave it.
        Log.d("FrameView", String.format("Image size 3 7: [%d:%d:%d:%d]", rect.left, rect.top, rect.right, rect.bottom));
        videoRect = rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw existing regions
        for (Map.Entry<String, WatermarkRegion> item : watermarkMap.entrySet()) {
            Rect bounds = item.getValue().bounds;
            if (bounds != null) {
                strokePaint.setColor(fillColor);
                strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawRect(item.getValue().bounds, strokePaint);

                strokePaint.setColor(strokeColor);
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(item.getValue().bounds, strokePaint);

                // Centres the icon on the region's top-right corner, so half of it lies outside
                // the bounds.
                int startXIcon = bounds.right - watermarkBitmap.getWidth() / 2;
                int startYIcon = bounds.top - watermarkBitmap.getHeight() / 2;
                Rect iconRect = new Rect(startXIcon, startYIcon, startXIcon + watermarkBitmap.getWidth(), startYIcon + watermarkBitmap.getHeight());
                item.getValue().iconRect = iconRect;
                // Handle rects are squares of side 2 * handleRadius centred on the corners;
                // onTouchEvent hit-tests these, so a region has no handles until it has been drawn
                // once.
                item.getValue().topLeftHandle = new Rect(bounds.left - handleRadius, bounds.top - handleRadius, bounds.left + handleRadius, bounds.top + handleRadius);
                item.getValue().bottomLeftHandle = new Rect(bounds.left - handleRadius, bounds.bottom - handleRadius, bounds.left + handleRadius, bounds.bottom + handleRadius);
                item.getValue().bottomRightHandle = new Rect(bounds.right - handleRadius, bounds.bottom - handleRadius, bounds.right + handleRadius, bounds.bottom + handleRadius);
            }

            if (item.getValue().iconRect != null) {
                canvas.drawBitmap(watermarkBitmap, item.getValue().iconRect.left, item.getValue().iconRect.top, null);
            }

            if (item.getValue().topLeftHandle != null) {
                canvas.drawCircle(item.getValue().topLeftHandle.left + handleRadius, item.getValue().topLeftHandle.top + handleRadius, handleRadius, handlePaint);
            }

            if (item.getValue().topLeftHandle != null) {
                canvas.drawCircle(item.getValue().bottomLeftHandle.left + handleRadius, item.getValue().bottomLeftHandle.top + handleRadius, handleRadius, handlePaint);
            }

            if (item.getValue().topLeftHandle != null) {
                canvas.drawCircle(item.getValue().bottomRightHandle.left + handleRadius, item.getValue().bottomRightHandle.top + handleRadius, handleRadius, handlePaint);
            }
        }

        // Draw the one we're working on
        if (drawingRect != null) {
            // The rect still being dragged is drawn with the same fill then outline as stored
            // regions, but without icon or handles.
            strokePaint.setColor(fillColor);
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(drawingRect, strokePaint);

            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(drawingRect, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass result is returned only for actions not handled below.
        boolean result = super.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.i("FrameView", "onTouchEvent: ACTION_POINTER_DOWN: " + event.getPointerCount() + " -> " + x + " - " + y);
                // A second finger switches to multi-touch, which no move branch handles, so
                // drawing, moving and resizing pause until the next down.
                mode = MODE_MULTI_TOUCH;
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                // With no break, pointer-up and cancel fall through into the up handling, ending
                // the gesture the same way.
                Log.i("FrameView", "onTouchEvent: ACTION_POINTER_UP: " + event.getPointerCount() + " -> " + x + " - " + y);

            case MotionEvent.ACTION_CANCEL:
                Log.i("FrameView", "onTouchEvent: ACTION_CANCEL: " + event.getPointerCount() + " -> " + x + " - " + y);

            case MotionEvent.ACTION_UP:
                Log.i("FrameView", "onTouchEvent: ACTION_UP: " + event.getPointerCount() + " -> " + x + " - " + y);
                if (mode == MODE_DRAW && drawingRect != null) {
                    // A drag up or to the left leaves right < left or bottom < top; swapping the
                    // edges normalises the rect before its size is checked.
                    if (drawingRect.left > drawingRect.right) {
                        int temp = drawingRect.left;
                        drawingRect.left = drawingRect.right;
                        drawingRect.right = temp;
                    }
                    if (drawingRect.top > drawingRect.bottom) {
                        int temp = drawingRect.top;
                        drawingRect.top = drawingRect.bottom;
                        drawingRect.bottom = temp;
                    }
                    // Both sides must be strictly greater than minSize; with minSize 20 a 20x50
                    // drag is dropped. A region whose label already exists replaces the old one.
                    if (drawingRect.width() > minSize && drawingRect.height() > minSize) {
                        WatermarkRegion region = new WatermarkRegion();
                        region.label = pendingLabel;
                        region.bounds = new Rect(drawingRect.left, drawingRect.top, drawingRect.right, drawingRect.bottom);
                        watermarkMap.put(pendingLabel, region);
                    }
                }
                // Resetting here ends every gesture, so the next move events do nothing until a
                // new down picks a mode.
                pendingLabel = "";
                drawingRect = null;
                mode = 0;
                invalidate();
                return false;
            case MotionEvent.ACTION_DOWN:
                Log.i("FrameView", "onTouchEvent: ACTION_DOWN: " + event.getPointerCount() + " -> " + x + " - " + y);
                Log.i("FrameView", "onTouchEvent: HANDLE_MODE: " + mode);
                String removalLabel = null;
                // The icon hit test reads iconRect set in onDraw.
                for (Map.Entry<String, WatermarkRegion> item : watermarkMap.entrySet()) {
                    if (item.getValue().iconRect.contains(x, y)) {
                        removalLabel = item.getValue().label;
                        break;
                    }
                }
                Rect activeRect = null;
                for (Map.Entry<String, WatermarkRegion> it : watermarkMap.entrySet()) {
                    // selectedRegion is set on every pass, so after the loop it holds the region
                    // whose handle was hit, or the last one checked when none was.
                    selectedRegion = it.getValue();
                    if (selectedRegion.topLeftHandle != null && selectedRegion.topLeftHandle.contains(x, y)) {
                        activeRect = selectedRegion.topLeftHandle;
                        handleType = HANDLE_TOP_LEFT;
                        break;
                    }
                    if (selectedRegion.bottomLeftHandle != null && selectedRegion.bottomLeftHandle.contains(x, y)) {
                        activeRect = selectedRegion.bottomLeftHandle;
                        handleType = HANDLE_BOTTOM_LEFT;
                        break;
                    }
                    if (selectedRegion.bottomRightHandle != null && selectedRegion.bottomRightHandle.contains(x, y)) {
                        activeRect = selectedRegion.bottomRightHandle;
                        handleType = HANDLE_BOTTOM_RIGHT;
                        break;
                    }
                }
                // No handle was hit, so no region is selected for resizing
                if (activeRect == null) {
                    selectedRegion = null;
                }
                activeHandleRect = activeRect;
                WatermarkRegion activeRegion = null;
                for (Map.Entry<String, WatermarkRegion> entry : watermarkMap.entrySet()) {
                    if (entry.getValue().bounds.contains(x, y)) {
                        activeRegion = entry.getValue();
                        break;
                    }
                }
                // Removal happens at once; the branch chain below then sets mode again, so
                // MODE_REMOVE is not what remains.
                if (!TextUtils.isEmpty(removalLabel)) {
                    mode = MODE_REMOVE;
                    watermarkMap.remove(removalLabel);
                    invalidate();
                }

                // A handle takes priority over the body, and a tap outside every region starts a
                // new drawing.
                if (activeHandleRect != null) {
                    mode = MODE_RESIZE;
                } else if (activeRegion != null) {
                    mode = MODE_MOVE;
                    selectedRegion = activeRegion;
                    lastX = x;
                    lastY = y;
                } else {
                    mode = MODE_DRAW;
                    // Clamps the start point into videoRect; with videoRect (0,0,100,100), a touch
                    // at (150,-5) gives startX 100, startY 0 and label "100_0".
                    startX = (videoRect.left < x) ? x : videoRect.left;
                    startX = (videoRect.right > startX) ? startX : videoRect.right;
                    startY = (videoRect.top < y) ? y : videoRect.top;
                    startY = (videoRect.bottom > startY) ? startY : videoRect.bottom;
                    pendingLabel = startX + "_" + startY;
                }
                // Returning true keeps the following move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                Log.i("FrameView", "onTouchEvent: ACTION_MOVE: " + event.getPointerCount() + " -> " + x + " - " + y);
                Log.i("FrameView", "onTouchEvent: ACTION_MOVE: HANDLE_MODE " + mode);
                // Resize only follows the finger while it is inside videoRect.
                if (mode == MODE_RESIZE && videoRect.contains(x, y)) {
                    if (handleType == HANDLE_TOP_LEFT) {
                        // The dragged corner takes the finger position only if both sides stay at
                        // least minSize long; with right 200 and minSize 20, x up to 180 is
                        // accepted.
                        if ((x + minSize <= selectedRegion.bounds.right) && (y + minSize <= selectedRegion.bounds.bottom)) {
                            selectedRegion.bounds.left = x;
                            selectedRegion.bounds.top = y;
                        }
                    }
                    if (handleType == HANDLE_BOTTOM_LEFT) {
                        if ((x + minSize <= selectedRegion.bounds.right) && (y - minSize >= selectedRegion.bounds.top)) {
                            selectedRegion.bounds.left = x;
                            selectedRegion.bounds.bottom = y;
                        }
                    }
                    if (handleType == HANDLE_BOTTOM_RIGHT) {
                        if ((x - minSize >= selectedRegion.bounds.left) && (y - minSize >= selectedRegion.bounds.top)) {
                            selectedRegion.bounds.right = x;
                            selectedRegion.bounds.bottom = y;
                        }
                    }
                    invalidate();
                }
                if (mode == MODE_MOVE && selectedRegion != null) {
                    int dx = x - lastX;
                    int dy = y - lastY;
                    // lastX and lastY are updated before the bounds check, so a step that would
                    // leave videoRect is dropped, not saved for later.
                    lastX = x;
                    lastY = y;
                    int newLeft = selectedRegion.bounds.left + dx;
                    int newTop = selectedRegion.bounds.top + dy;
                    int newRight = selectedRegion.bounds.right + dx;
                    int newBottom = selectedRegion.bounds.bottom + dy;
                    // The whole region must stay inside videoRect; if any edge would leave it, the
                    // step is ignored and the region keeps its place.
                    if (newLeft < videoRect.left || newTop < videoRect.top || newRight > videoRect.right || newBottom > videoRect.bottom) {
                        return true;
                    }
                    selectedRegion.bounds.left = newLeft;
                    selectedRegion.bounds.top = newTop;
                    selectedRegion.bounds.right = newRight;
                    selectedRegion.bounds.bottom = newBottom;
                    invalidate();
                }
                // Drawing goes on only while the start label is unused and the finger is inside
                // videoRect; the rect can be inverted here until the up handling normalises it.
                if (mode == MODE_DRAW && !TextUtils.isEmpty(pendingLabel) && !watermarkMap.containsKey(pendingLabel) && videoRect.contains(x, y)) {
                    drawingRect = new Rect(startX, startY, x, y);
                    Rect dirtyRect = new Rect(drawingRect.left, drawingRect.top, x, y);
                    drawingRect.right = x;
                    drawingRect.bottom = y;
                    dirtyRect.union(x, y);
                    // Only the area between the start point and the finger is redrawn, not the
                    // whole view.
                    invalidate(dirtyRect);
                }
                return true;
        }
        return result;
    }
}
