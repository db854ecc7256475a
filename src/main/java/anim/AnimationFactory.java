/*
 * Both public methods return a new 300 ms TranslateAnimation from slide; show and hide swap the
 * same endpoints, 1f and 0f, so each call gets its own animation object.
 */
package anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a bottom panel in from below its own height, and out again.
 */
public final class AnimationFactory {

    public static Animation getShowAnimation() {
        return slide(1f, 0f);
    }

    public static Animation getHideAnimation() {
        return slide(0f, 1f);
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF makes 1f one full height of the animated view, so a 200 px panel starts
        // or ends 200 px lower, while X stays at 0.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }
}
