/*
 * Turns a font-fetch outcome into a single onApply call. A retrieved font is passed through as is,
 * while a failure passes the typeface given at construction; the cancelled flag suppresses both.
 */
package app.typography;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallback extends TextAppearanceFontCallback {

    public final ApplyCallback applyCallback;
    /**
     * Fallback handed to onApply when retrieval fails; may be null.
     */
    public final Typeface typeface;

    /**
     * While true, both onFontRetrievalFailed and onFontRetrieved do nothing.
     */
    public boolean cancelled;

    public TypefaceCallback(@NonNull ApplyCallback applyCallback,
            @Nullable Typeface typeface) {
        this.typeface = typeface;
        this.applyCallback = applyCallback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            applyCallback.onApply(typeface);
        }
    }

    @Override
    public void onFontRetrieved(@Nullable Typeface font, boolean fromContentCache) {
        if (!cancelled) {
            // The retrieved font may be null and is forwarded unchanged.
            applyCallback.onApply(font);
        }
    }

    public interface ApplyCallback {

        void onApply(Typeface typeface);
    }
}
