/*
 * Static helpers that read colour lists, dimensions, drawables and text appearances from
 * styled-attribute arrays. When an attribute holds a resource id, they prefer AppCompatResources,
 * and they fall back to the array's own getters otherwise. Two more checks compare the
 * configuration's font scale against fixed thresholds. No method here recycles the array it is
 * given, so the caller keeps ownership of it and must recycle it.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class AppearanceAttributes {
    public static ColorStateList resolveColorStateList(Context context, TypedArray array, int index) {

        // A nonzero resource id goes through AppCompatResources; if that yields null, or the value
        // holds no id, getColorStateList on the array is used.
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colorStateList =
                        AppCompatResources.getColorStateList(context, resId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        return array.getColorStateList(index);
    }

    /**
     * Same lookup order as resolveColorStateList, applied to a TintTypedArray: a nonzero resource
     * id goes through AppCompatResources, and when there is no id or the result is null, the
     * wrapper's own getColorStateList answers.
     */
    public static ColorStateList resolveColorStateListFromWrapper(Context context, TintTypedArray tintArray, int index) {
        if (tintArray.hasValue(index)) {
            int resId = tintArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colorStateList =
                        AppCompatResources.getColorStateList(context, resId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        return tintArray.getColorStateList(index);
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray array, int index, int defaultValue) {

        TypedValue value = new TypedValue();
        // For a theme attribute reference (TYPE_ATTRIBUTE), value.data holds the attribute id, so
        // it is looked up in the current theme; an entry such as ?attr/x resolves to whatever
        // dimension the theme gives x, or defaultValue when the theme has none.
        if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray resolvedArray = context.getTheme().obtainStyledAttributes(new int[] {value.data});
            int resolvedValue = resolvedArray.getDimensionPixelSize(0, defaultValue);
            resolvedArray.recycle();
            return resolvedValue;
        } else {
            // Plain dimensions and resource references are converted to whole pixels by the array
            // itself, with defaultValue when the index is unset.
            return array.getDimensionPixelSize(index, defaultValue);
        }
    }

    public static Drawable resolveDrawable(Context context, TypedArray array, int index) {

        // As for colours: a resource id through AppCompatResources first, then the array's own
        // drawable.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }


    @Nullable
    public static TextAppearance createTextAppearance(Context context, TypedArray a, int id) {
        // Returns null when the attribute is absent or holds no resource id; otherwise a
        // TextAppearance is built from that style resource.
        if (a.hasValue(id)) {
            int theTextAppearance = a.getResourceId(id, 0);
            if (theTextAppearance != 0) {
                return new TextAppearance(context, theTextAppearance);
            }
        }
        return null;
    }

    /**
     * A fontScale of 1.3 or more counts as large, so 1.3 gives true and 1.29 false; the
     * extra-large check uses 2.0, so any extra-large scale is also large.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0F;
    }
}
