package com.dorronor.zmt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dorronor.zmt.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;

/**
 * Overlay on the video that holds texts, stickers and graffiti strokes (StickerItem), drawn in the
 * order of itemMap. In graffiti mode a drag draws a stroke, whose key goes on undoStack. Otherwise
 * a tap selects the top-most text or sticker, a drag moves it, its bottom-right handle scales (and
 * rotates a sticker) and its top-left handle deletes it.
 */
public class StickerView extends View {
    public static final int MODE_NONE = 0;
    public static final int MODE_MOVE = 1;
    public static final int MODE_ROTATE = 2;
    public static final int MODE_DRAW = 3;
    public LinkedHashMap<Integer, StickerItem> itemMap = new LinkedHashMap<>();
    public int itemCount = 0;
    public Stack<Integer> undoStack = new Stack<>();
    public StickerItem currentItem = null;
    /** The stroke being drawn. */
    public StickerItem stroke = null;
    public int textColor = Color.WHITE;
    public Typeface typeface = null;
    /** The graffiti paint. Each stroke copies it when it starts. */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean paintMode = false;
    public EditText editText;
    public Bitmap deleteBitmap;
    public Bitmap rotateBitmap;
    public int mode = MODE_NONE;
    public float lastX = 0;
    public float lastY = 0;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sticker_delete);
        rotateBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sticker_rotate);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return itemMap;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setPaintStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    /** Graffiti mode: drags draw strokes instead of moving items. */
    public void setPaint(boolean paintMode) {
        this.paintMode = paintMode;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /** Adds a sticker centred in the view, fitted into half its width and height, and selects it. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        StickerItem item = new StickerItem(getContext(), 2, this);
        item.bitmap = bitmap;
        float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
        item.matrix.postScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        itemMap.put(++itemCount, item);
        select(item);
        invalidate();
    }

    /** Selects the item (or nothing), and puts a selected text back into the text input. */
    public void select(StickerItem item) {
        for (StickerItem it : itemMap.values()) {
            it.selected = false;
        }
        currentItem = item;
        if (item != null) {
            item.selected = true;
            if (item.type == 1 && editText != null) {
                editText.setText(item.text);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : itemMap.values()) {
            if (item.type == 1) {
                // The screen puts text items in with no box: they start centred at their text size.
                if (item.width == 0 && item.height == 0) {
                    item.height = item.paint.getTextSize();
                    item.width = item.paint.measureText(item.text);
                    item.x = (getWidth() - item.width) / 2;
                    item.y = (getHeight() - item.height) / 2;
                }
                item.drawText(canvas, item.x, item.y, item.width, item.height);
            } else if (item.type == 2) {
                canvas.drawBitmap(item.bitmap, item.matrix, null);
            } else if (item.type == 3) {
                item.drawGraffiti(canvas, 0, 0);
            }
        }
        if (currentItem != null && currentItem.selected) {
            float[] c = currentItem.getCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            canvas.drawBitmap(deleteBitmap, c[0] - deleteBitmap.getWidth() / 2f, c[1] - deleteBitmap.getHeight() / 2f, null);
            canvas.drawBitmap(rotateBitmap, c[4] - rotateBitmap.getWidth() / 2f, c[5] - rotateBitmap.getHeight() / 2f, null);
        }
    }

    /** Whether (x, y) is on the handle icon centred on the corner point at index i of getCorners. */
    public boolean onHandle(StickerItem item, int i, Bitmap icon, float x, float y) {
        float[] c = item.getCorners();
        return Math.abs(x - c[i]) <= icon.getWidth() / 2f && Math.abs(y - c[i + 1]) <= icon.getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (paintMode) {
                    stroke = new StickerItem(getContext(), 3, this);
                    stroke.path.moveTo(x, y);
                    itemMap.put(++itemCount, stroke);
                    undoStack.push(itemCount);
                    mode = MODE_DRAW;
                } else if (currentItem != null && currentItem.selected && onHandle(currentItem, 0, deleteBitmap, x, y)) {
                    itemMap.values().remove(currentItem);
                    currentItem = null;
                    mode = MODE_NONE;
                } else if (currentItem != null && currentItem.selected && onHandle(currentItem, 4, rotateBitmap, x, y)) {
                    mode = MODE_ROTATE;
                } else {
                    // The top-most item under the finger, i.e. the last one drawn
                    List<StickerItem> items = new ArrayList<>(itemMap.values());
                    StickerItem hit = null;
                    for (int i = items.size() - 1; i >= 0 && hit == null; i--) {
                        if (items.get(i).contains(x, y)) {
                            hit = items.get(i);
                        }
                    }
                    select(hit);
                    mode = hit != null ? MODE_MOVE : MODE_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAW) {
                    stroke.path.lineTo(x, y);
                } else if (mode == MODE_MOVE && currentItem != null) {
                    if (currentItem.type == 2) {
                        currentItem.matrix.postTranslate(x - lastX, y - lastY);
                    } else {
                        currentItem.x += x - lastX;
                        currentItem.y += y - lastY;
                    }
                } else if (mode == MODE_ROTATE && currentItem != null) {
                    scaleAndRotate(currentItem, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Follows the handle from (lastX, lastY) to (x, y) around the item's centre: the distance
     * ratio scales it and the angle turns a sticker. Texts are only scaled, around their centre.
     */
    public void scaleAndRotate(StickerItem item, float x, float y) {
        float[] c = item.getCorners();
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        float from = (float) Math.hypot(lastX - cx, lastY - cy);
        float to = (float) Math.hypot(x - cx, y - cy);
        if (from == 0 || to == 0) {
            return;
        }
        float scale = to / from;
        if (item.type == 2) {
            float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
            item.matrix.postScale(scale, scale, cx, cy);
            item.matrix.postRotate(degrees, cx, cy);
        } else {
            item.width *= scale;
            item.height *= scale;
            item.x = cx - item.width / 2;
            item.y = cy - item.height / 2;
        }
    }
}
