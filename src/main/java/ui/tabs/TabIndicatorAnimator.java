package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorAnimator extends com.google.android.material.tabs.a_2 {
    /**
     * Slow-start curve 1 - cos(p*pi/2): it gives 0 at p=0, about 0.29 at p=0.5, and 1 at p=1.
     */
    public static float easeIn(float progress) {
        return (float) (1.0 - Math.cos(progress * 3.141592653589793 / 2.0));
    }

    @Override
    public void b(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicator) {
        RectF startBounds = com.google.android.material.tabs.a_2.a(tabLayout, startView);
        RectF endBounds = com.google.android.material.tabs.a_2.a(tabLayout, endView);
        float leftProgress, rightProgress;
        // The leading edge follows the fast sine curve and the trailing edge the slow one, so the
        // indicator stretches and then shrinks. When moving right, the right edge leads.
        if (startBounds.left < endBounds.left) {
            leftProgress = easeIn(offset);
            rightProgress = (float) Math.sin(offset * 3.141592653589793 / 2.0);
        } else {
            leftProgress = (float) Math.sin(offset * 3.141592653589793 / 2.0);
            rightProgress = easeIn(offset);
        }
        // Only left and right change. Top and bottom keep the indicator's current bounds.
        indicator.setBounds(
            y4.a_2.c((int) startBounds.left, (int) endBounds.left, leftProgress),
            indicator.getBounds().top,
            y4.a_2.c((int) startBounds.right, (int) endBounds.right, rightProgress),
            indicator.getBounds().bottom
        );
    }
}
