/*
 * Title-bar listener bound to one video-play activity, which is the only target of both clicks.
 */
package app.video.listeners;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dorronor.zmt.ui.activity.video.VideoPlayBaseActivity;

/**
 * The left title-bar button closes the activity; the right one calls onDone.
 */
public class TitleBarClickListener implements OnTitleBarListener {
    public final VideoPlayBaseActivity activity;

    public TitleBarClickListener(VideoPlayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        activity.finish();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        activity.onDone();
    }
}
