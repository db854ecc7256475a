/*
 * Moves a tab indicator drawable between two tabs as the offset runs from 0 to 1. Each horizontal
 * edge is interpolated between the two tabs' bounds. The leading edge eases out with sin while the
 * trailing edge eases in with 1 − cos, so the indicator stretches and then shrinks. Top and bottom
 * come from the drawable's current bounds.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

public class TabIndicatorAnimator {
    /**
     * 0 gives 0, 0.5 gives about 0.293, and 1 gives 1; the curve starts slower than linear.
     */
    public static float easeIn(float progress) {
        return (float) (1.0 - Math.cos(progress * Math.PI / 2.0));
    }

    /**
     * The bounds of the whole tab: what the library's package-private
     * TabIndicatorInterpolator.calculateIndicatorWidthForTab gives for a full-width indicator.
     */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        // A null tab gives an all-zero rect, so that edge moves from or to x = 0.
        return tab == null ? new RectF() : new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicator) {
        RectF startBounds = calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endBounds = calculateIndicatorWidthForTab(tabLayout, endView);
        float leftProgress, rightProgress;
        // Moving right, the right edge leads; moving left, or with equal lefts, the roles swap.
        // For tabs 0–100 and 100–200 at offset 0.5, the left edge is lerp(0,100,0.293) = 29 and
        // the right edge is lerp(100,200,0.707) = 171.
        if (startBounds.left < endBounds.left) {
            leftProgress = easeIn(offset);
            rightProgress = (float) Math.sin(offset * Math.PI / 2.0);
        } else {
            leftProgress = (float) Math.sin(offset * Math.PI / 2.0);
            rightProgress = easeIn(offset);
        }
        // The float edges are truncated to int before lerp, which rounds the interpolated step.
        indicator.setBounds(
            AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, leftProgress),
            indicator.getBounds().top,
            AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, rightProgress),
            indicator.getBounds().bottom
        );
    }
}
