package com.dorronor.zmt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.TypedValue;

/**
 * One item of a StickerView: type 1 is a text in the box x/y/width/height, 2 a sticker bitmap
 * placed by its matrix, 3 a graffiti stroke. All are in the view's coordinates. The draw methods
 * draw the item only, never a selection frame, because the screen also uses them for the overlay.
 */
public class StickerItem {
    public int type;
    public StickerView parent;
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public float x;
    public float y;
    public float width;
    public float height;
    public String text;
    public int textColor = Color.WHITE;
    public Typeface typeface;
    public Paint paint;
    public Path path;
    public boolean selected = false;

    public StickerItem(Context context, int type, StickerView parent) {
        this.type = type;
        this.parent = parent;
        if (type == 3) {
            // A stroke keeps the colour and width the graffiti paint has when it is drawn.
            paint = new Paint(parent.paint);
            path = new Path();
        } else {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(textColor);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                    context.getResources().getDisplayMetrics()));
        }
    }

    /**
     * Draws the text with a text size of the box height, on the baseline that puts its descent at
     * the bottom of the box. The width follows from the size.
     */
    public void drawText(Canvas canvas, float x, float y, float width, float height) {
        paint.setTextSize(height);
        canvas.drawText(text, x, y + height - paint.descent(), paint);
    }

    public void drawGraffiti(Canvas canvas, float dx, float dy) {
        canvas.save();
        canvas.translate(dx, dy);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /** The four corners (top-left, top-right, bottom-right, bottom-left) of a text or sticker. */
    public float[] getCorners() {
        if (type == 2) {
            float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
            matrix.mapPoints(pts);
            return pts;
        }
        return new float[]{x, y, x + width, y, x + width, y + height, x, y + height};
    }

    public boolean contains(float px, float py) {
        if (type == 1) {
            return px >= x && px <= x + width && py >= y && py <= y + height;
        }
        if (type == 2) {
            Matrix inverse = new Matrix();
            float[] pt = {px, py};
            if (!matrix.invert(inverse)) {
                return false;
            }
            inverse.mapPoints(pt);
            return pt[0] >= 0 && pt[0] <= bitmap.getWidth() && pt[1] >= 0 && pt[1] <= bitmap.getHeight();
        }
        return false;
    }
}
