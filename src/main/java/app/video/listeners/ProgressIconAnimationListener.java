/*
 * Moves the activity's red progress icon sideways while a ValueAnimator runs. Each animated value
 * is written into the icon's left margin and the layout params are set again, and the activity's
 * progress is logged on every frame.
 */
package app.video.listeners;

import android.animation.ValueAnimator;
import android.util.Log;
import android.widget.FrameLayout;

import com.dorronor.zmt.ui.activity.video.VideoCutLengthActivity;

import util.LogUtils;

public class ProgressIconAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoCutLengthActivity activity;
    public final FrameLayout.LayoutParams params;

    public ProgressIconAnimationListener(VideoCutLengthActivity activity, FrameLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Integer values, such as one from
        // ValueAnimator.ofInt; a float animator would throw ClassCastException here.
        int left = (int) animation.getAnimatedValue();
        this.params.leftMargin = left;
        // The params object is shared across frames, so setLayoutParams must be called again for
        // the changed margin to take effect.
        activity.mRedProgressIcon.setLayoutParams(params);
        Log.d("VideoCutLengthActivity", LogUtils.newBuilder("----onAnimationUpdate--->>>>>>>").append(activity.progress).toString());
    }
}
