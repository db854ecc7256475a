/*
 * Reads a text-appearance style into fields and turns them into a Typeface and TextPaint settings.
 * The constructor reads two styleables from the same style resource. resolveTypeface builds a
 * fallback from the family name or the typeface index, loadFont fetches the font resource
 * synchronously, and fetchFontAsync fetches it with a callback. resolvedFont and fontResolved are
 * shared state: once fontResolved is true, loadFont returns the stored font without fetching
 * again. applyFont and updateDrawState put a font on a paint at once and, through
 * PaintTypefaceCallback, apply the fetched font to the same paint when it arrives.
 */
package app.typography;

import util.LogUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextAppearance {
    /**
     * Pixel size from getDimension; 0 when the style sets no text size.
     */
    public float textSize;
    public final int typefaceIndex;
    public final int textStyle;
    @Nullable
    public final String fontFamilyName;
    public final ColorStateList textColor;
    @Nullable
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int fontFamilyResId;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public boolean fontResolved = false;
    public Typeface resolvedFont;

    public TextAppearance(Context context, int resId) {
        TypedArray theTextAppearance = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        this.textSize = theTextAppearance.getDimension(R.styleable.TextAppearance_android_textSize, 0.0F);

        this.textColor = AppearanceAttributes.resolveColorStateList(context, theTextAppearance, R.styleable.TextAppearance_android_textColor);

        AppearanceAttributes.resolveColorStateList(context, theTextAppearance, R.styleable.TextAppearance_android_textColorHint);
        AppearanceAttributes.resolveColorStateList(context, theTextAppearance, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = theTextAppearance.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        // Defaults to 1, which resolveTypeface maps to SANS_SERIF; 2 is SERIF, 3 is MONOSPACE and
        // any other value is DEFAULT.
        this.typefaceIndex = theTextAppearance.getInt(R.styleable.TextAppearance_android_typeface, 1);

        // The app-namespace fontFamily takes precedence; android:fontFamily is read only when the
        // former is absent.
        int fontFamilyId = R.styleable.TextAppearance_fontFamily;
        if (!theTextAppearance.hasValue(fontFamilyId)) {
            fontFamilyId = R.styleable.TextAppearance_android_fontFamily;
        }

        // The same attribute yields both a resource id, which is 0 when it holds no resource
        // reference, and a string, so fontFamilyName may be set while fontFamilyResId is 0.
        this.fontFamilyResId = theTextAppearance.getResourceId(fontFamilyId, 0);
        this.fontFamilyName = theTextAppearance.getString(fontFamilyId);
        theTextAppearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = AppearanceAttributes.resolveColorStateList(context, theTextAppearance, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = theTextAppearance.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0F);
        this.shadowDy = theTextAppearance.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0F);
        this.shadowRadius = theTextAppearance.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0F);
        theTextAppearance.recycle();

        // Letter spacing is in a separate styleable, so a second array is obtained from the same
        // style resource after the first is recycled.
        TypedArray theMaterialTextAppearance = context.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        // Records whether the style set letterSpacing at all, so applyTypefaceToPaint leaves the
        // paint's spacing alone when it did not, instead of forcing 0.
        this.hasLetterSpacing = theMaterialTextAppearance.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = theMaterialTextAppearance.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0F);
        theMaterialTextAppearance.recycle();
    }

    /**
     * Fills resolvedFont only while it is null: first from fontFamilyName with textStyle, then
     * from the base family chosen by typefaceIndex. It leaves fontResolved alone, so a later
     * loadFont may still replace the result.
     */
    public final void resolveTypeface() {
        if (this.resolvedFont == null) {
            if (this.fontFamilyName != null) {
                this.resolvedFont = Typeface.create(this.fontFamilyName, this.textStyle);
            }
        }

        if (this.resolvedFont == null) {
            switch(this.typefaceIndex) {
                case 1:
                    this.resolvedFont = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.resolvedFont = Typeface.SERIF;
                    break;
                case 3:
                    this.resolvedFont = Typeface.MONOSPACE;
                    break;
                default:
                    this.resolvedFont = Typeface.DEFAULT;
            }

            // Example: typefaceIndex 2 with textStyle BOLD gives SERIF, then
            // Typeface.create(SERIF, BOLD).
            this.resolvedFont = Typeface.create(this.resolvedFont, this.textStyle);
        }
    }

    /**
     * Runs the lookup at most once per instance; after the first call fontResolved is true and the
     * stored font is returned. A restricted context skips the resource lookup and goes straight to
     * the fallback.
     */
    public Typeface loadFont(Context context) {
        if (this.fontResolved) {
            return this.resolvedFont;
        } else {
            if (!context.isRestricted()) {
                // getFont may leave resolvedFont null, or throw. Unsupported-operation and
                // not-found errors are swallowed and others are logged with the family name; in
                // every case resolveTypeface below supplies a fallback when resolvedFont is still
                // null.
                try {
                    this.resolvedFont = ResourcesCompat.getFont(context, this.fontFamilyResId);
                    if (this.resolvedFont != null) {
                        this.resolvedFont = Typeface.create(this.resolvedFont, this.textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                } catch (Exception e) {
                    Log.d("TextAppearance", LogUtils.newBuilder("Error loading font ").append(this.fontFamilyName).toString(), e);
                }
            }

            this.resolveTypeface();
            this.fontResolved = true;
            return this.resolvedFont;
        }
    }

    /**
     * Reports through onFontRetrieved with fromContentCache true when the font is already settled,
     * otherwise after the asynchronous fetch.
     */
    public void fetchFontAsync(Context context, TextAppearanceFontCallback callback) {
        if (this.isFontCached(context)) {
            // A cached font is loaded now, which also sets fontResolved. Otherwise a fallback is
            // prepared so resolvedFont is usable while the fetch runs.
            this.loadFont(context);
        } else {
            this.resolveTypeface();
        }

        if (this.fontFamilyResId == 0) {
            // With no font resource there is nothing to fetch, so the fallback counts as final and
            // is reported at once below.
            this.fontResolved = true;
        }

        if (this.fontResolved) {
            callback.onFontRetrieved(this.resolvedFont, true);
        } else {
            try {
                // Both methods of this callback set fontResolved, so after the first answer,
                // success or failure, loadFont will not fetch again; on failure the fallback stays
                // in resolvedFont.
                ResourcesCompat.FontCallback fetchFontCallback = new ResourcesCompat.FontCallback() {
                    public final void onFontRetrievalFailed(int reason) {
                        TextAppearance.this.fontResolved = true;
                        callback.onFontRetrievalFailed(reason);
                    }

                    public final void onFontRetrieved(@NonNull Typeface typeface) {
                        // The fetched typeface is restyled with textStyle before it is stored and
                        // passed on with fromContentCache false.
                        TextAppearance.this.resolvedFont = Typeface.create(typeface, TextAppearance.this.textStyle);
                        TextAppearance.this.fontResolved = true;
                        callback.onFontRetrieved(TextAppearance.this.resolvedFont, false);
                    }
                };
                if (context.isRestricted()) {
                    // A restricted context is reported as a security-violation failure through the
                    // same callback instead of fetching.
                    fetchFontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
                } else {
                    // A null handler has ResourcesCompat deliver the result on the main thread.
                    ResourcesCompat.getFont(context, this.fontFamilyResId, fetchFontCallback, null);
                }
            } catch (Resources.NotFoundException e) {
                // Lookup errors mark the font settled and report failure synchronously, leaving
                // the fallback already in resolvedFont.
                this.fontResolved = true;
                callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
            } catch (Exception e) {
                Log.d("TextAppearance", LogUtils.newBuilder("Error loading font ").append(this.fontFamilyName).toString(), e);
                this.fontResolved = true;
                callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            }
        }

    }

    /**
     * True only when ResourcesCompat.getCachedFont returns a typeface at once; a zero
     * resource id or a restricted context gives false.
     */
    public final boolean isFontCached(Context context) {
        Typeface typeface = null;
        if (this.fontFamilyResId != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, this.fontFamilyResId);
            }
        }

        return typeface != null;
    }

    /**
     * The font is applied first; then the text colour and shadow colour are picked for the paint's
     * drawableState, each falling back to its list's default colour when no state matches.
     */
    public void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.applyFont(context, textPaint, callback);
        ColorStateList colorList = this.textColor;
        int color;
        if (colorList != null) {
            color = colorList.getColorForState(textPaint.drawableState, colorList.getDefaultColor());
        } else {
            // Opaque black is used when no text colour is set.
            color = Color.BLACK;
        }

        textPaint.setColor(color);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        colorList = this.shadowColor;
        if (colorList != null) {
            color = colorList.getColorForState(textPaint.drawableState, colorList.getDefaultColor());
        } else {
            // Colour 0 is fully transparent, so the shadow draws nothing visible; a radius of 0
            // removes the shadow layer altogether.
            color = 0;
        }

        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    /**
     * With a cached font the paint gets the real font at once. Otherwise it gets the fallback now,
     * and fetchFontAsync later applies the fetched font to this same paint through
     * PaintTypefaceCallback before callback is told.
     */
    public void applyFont(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (this.isFontCached(context)) {
            this.applyTypefaceToPaint(textPaint, this.loadFont(context));
        } else {
            resolveTypeface();
            applyTypefaceToPaint(textPaint, this.resolvedFont);
            this.fetchFontAsync(context, new PaintTypefaceCallback(this, textPaint, callback));
        }

    }

    public void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Only style bits the typeface lacks are faked. Example: textStyle BOLD_ITALIC (3) on a
        // BOLD typeface (1) gives 3 & ~1 = 2, so fake bold stays off and a skew of -0.25 simulates
        // italic.
        int style = this.textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((style & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }

    }
}
