package app.typography;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import app.media.a_2;

/**
 * Applies a fetched font to one paint and then forwards the result; failures are forwarded without
 * changing the paint.
 */
public class PaintTypefaceCallback extends a_2 {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final a_2 callback;

    public PaintTypefaceCallback(TextAppearance appearance, TextPaint paint, a_2 callback) {
        super();
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void b(int reason) {
        this.callback.b(reason);
    }

    @Override
    public void c(@NonNull Typeface font, boolean fromContentCache) {
        appearance.applyTypefaceToPaint(paint, font);
        this.callback.c(font, fromContentCache);
    }
}
