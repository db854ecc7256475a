package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for com.wang.avi.AVLoadingIndicatorView of the AVLoadingIndicatorView library (not
 * served here): an indeterminate spinner (the platform's ProgressBar) that show() makes visible
 * and hide() takes away.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
