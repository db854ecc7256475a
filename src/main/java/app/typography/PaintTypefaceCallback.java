/*
 * Ties a font-fetch result to one TextPaint. When a font arrives, the owning TextAppearance first
 * applies it to the paint and then the wrapped callback is told. Failures go straight to the
 * wrapped callback without touching the paint.
 */
package app.typography;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.google.android.material.resources.TextAppearanceFontCallback;

public class PaintTypefaceCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public PaintTypefaceCallback(TextAppearance appearance, TextPaint paint, TextAppearanceFontCallback callback) {
        super();
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface font, boolean fromContentCache) {
        // Applying before forwarding means the inner callback already sees the paint carrying the
        // new typeface.
        appearance.applyTypefaceToPaint(paint, font);
        this.callback.onFontRetrieved(font, fromContentCache);
    }
}
