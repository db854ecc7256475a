/*
 * Reacts to the soft keyboard for the add-watermark activity: showing it is ignored, and hiding it
 * closes the input panel only while textTab is 0.
 */
package app.video.listeners;

import com.dorronor.zmt.ui.activity.video.VideoAddWatermarkActivity;

import app.ui.KeyboardVisibilityListener;

public class WatermarkCompleteListener implements KeyboardVisibilityListener.KeyboardListener {
    public final VideoAddWatermarkActivity activity;

    public WatermarkCompleteListener(VideoAddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int height) {

    }

    @Override
    public void onKeyboardHidden() {
        if (activity.textTab == 0) {
            activity.hideInputPanel();
        }

    }
}
