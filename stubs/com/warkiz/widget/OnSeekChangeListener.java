package com.warkiz.widget;

/**
 * Stand-in for com.warkiz.widget.OnSeekChangeListener of the IndicatorSeekBar library (not
 * served here): told of each progress change and of the start and end of a drag.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
