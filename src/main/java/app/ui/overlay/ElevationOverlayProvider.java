/*
 * Tints a color toward the theme's overlay color, more strongly at greater elevation, but only
 * when the theme enables it and the color matches the surface color ignoring alpha. Theme values
 * and display density are read once at construction.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    public final int elevationOverlayColor;
    public final boolean elevationOverlayEnabled;
    public final float displayDensity;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        // Missing attributes default to false and 0, and a surfaceColor of 0 matches nothing,
        // since forcing alpha 255 never yields 0.
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlay(int color, float elevation) {
        if (this.elevationOverlayEnabled && isThemeSurfaceColor(color)) {
            float density = this.displayDensity;
            // Alpha is (4.5 ln(1 + elevation/density) + 2)/100, capped at 1; for example,
            // elevation 8 at density 2 gives about 0.092.
            float overlayAlpha = (density > 0.0f && elevation > 0.0f)
                    ? Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f)
                    : 0.0f;
            int alpha = Color.alpha(color);
            // Blends at full opacity, then restores the input's own alpha.
            return ColorUtils.setAlphaComponent(MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.elevationOverlayColor, overlayAlpha), alpha);
        }
        return color;
    }

    private boolean isThemeSurfaceColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }
}
