package com.warkiz.widget;

/**
 * Stand-in for com.warkiz.widget.SeekParams of the IndicatorSeekBar library (not served here):
 * the state that IndicatorSeekBar hands to OnSeekChangeListener.onSeeking.
 */
public class SeekParams {
    /** The progress, rounded. */
    public int progress;
    /** The text of the tick nearest the thumb, or null when the bar has no tick texts. */
    public String tickText;

    SeekParams(int progress, String tickText) {
        this.progress = progress;
        this.tickText = tickText;
    }
}
