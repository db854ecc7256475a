/*
 * Draws the view's image clipped to a circle: onDraw takes the bitmap from a BitmapDrawable, or
 * paints a ColorDrawable's color into a new bitmap the size of its bounds. It then fills a circle
 * through a clamped BitmapShader scaled to the view's shorter side. Any other drawable, or none,
 * falls back to the normal ImageView drawing. The shader is kept in a field and rebuilt only when
 * the bitmap differs from lastBitmap.
 */
package com.dorronor.zmt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImage extends AppCompatImageView {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BitmapShader shader;
    public Matrix shaderMatrix = new Matrix();
    public Bitmap lastBitmap;

    public CircleImage(Context context) {
        this(context, null);
    }

    public CircleImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();


        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
            bitmap = bmpDrawable.getBitmap();
        } else if (drawable instanceof ColorDrawable) {
            Rect rect = drawable.getBounds();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            int color = colorDrawable.getColor();
            int a = Color.alpha(color);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            // The bitmap takes the drawable's bounds, so those bounds must have a positive width
            // and height for this call to succeed.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas colorCanvas = new Canvas(bitmap);
            colorCanvas.drawARGB(a, r, g, b);
        }
        if (bitmap != null) {
            // The circle spans the shorter side, anchored at the top-left; a 200x300 view gives
            // side 200 and a circle centred at (100,100) with radius 100.
            int width = Math.min(getWidth(), getHeight());
            if (shader == null || !bitmap.equals(lastBitmap)) {
                lastBitmap = bitmap;
                shader = new BitmapShader(lastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            if (shader != null) {
                float size = width;
                // Each axis is scaled on its own, so the bitmap is stretched to a square; a 100x50
                // bitmap in a 200-wide square scales by 2 horizontally and 4 vertically.
                shaderMatrix.setScale(size / bitmap.getWidth(), size / bitmap.getHeight());
                shader.setLocalMatrix(shaderMatrix);
            }
            paint.setShader(shader);
            float cx = width / 2F;
            canvas.drawCircle(cx, cx, cx, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}
