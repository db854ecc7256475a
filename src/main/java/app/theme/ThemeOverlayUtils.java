/*
 * Chooses the context a Material view should be inflated with. If materialThemeOverlay resolves to
 * a style that the context does not already carry, the context is wrapped with that overlay, and
 * the theme declared on the view is applied again on top. Otherwise the original context is
 * returned.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    public static final int[] THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};

    /**
     * Reads materialThemeOverlay from the view attributes and default style, and returns either a
     * ContextThemeWrapper carrying that overlay or the original context.
     */
    public static Context wrap(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay was declared in the attributes or the default style.
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // A context that is already a ContextThemeWrapper for this same overlay is not wrapped a
        // second time.
        boolean themeOverlayApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId != 0 && !themeOverlayApplied) {
            ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, themeOverlayId);
            // The view's theme attributes are read from the original context; android:theme at
            // index 0 wins, and the app theme at index 1 is the fallback.
            a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeResId = a.getResourceId(0, 0);
            int appThemeResId = a.getResourceId(1, 0);
            a.recycle();
            themeResId = themeResId != 0 ? themeResId : appThemeResId;
            if (themeResId != 0) {
                // Applying with force=true lets a theme set on the view override the overlay's
                // values, so an explicit view theme still takes precedence.
                contextWrapper.getTheme().applyStyle(themeResId, true);
            }

            return contextWrapper;
        }
        return context;
    }
}
