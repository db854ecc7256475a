/*
 * Sets the bottom content panel's height to a given pixel height plus 48 dp, then logs that
 * height. It runs as a Runnable posted to the panel, so the change happens on the UI thread after
 * the current layout pass.
 */
package com.dorronor.zmt.ui.activity.video;

import android.util.Log;
import android.widget.RelativeLayout;

import util.DisplayUtils;

public class ContentHeightSetter implements Runnable {
    private final VideoAddWatermarkActivity activity;
    private final int softKeyHeight;

    ContentHeightSetter(VideoAddWatermarkActivity activity, int softKeyHeight) {
        this.activity = activity;
        this.softKeyHeight = softKeyHeight;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) activity.layout_bottom_content.getLayoutParams();
        // The extra 48 dp leaves room above the passed height. Example: on a display where 48 dp
        // is 144 px, a height of 800 px gives 944 px.
        params.height = softKeyHeight + DisplayUtils.dip2px(activity, 48);
        activity.layout_bottom_content.setLayoutParams(params);
        Log.v("VideoAddWatermarkActivity", "softKeyHeight setHandleContentHeight:" + softKeyHeight);
    }
}
