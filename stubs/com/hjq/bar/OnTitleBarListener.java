package com.hjq.bar;

/**
 * Stand-in for com.hjq.bar.OnTitleBarListener of the TitleBar library (com.hjq:titlebar 9.x,
 * not served here): taps on the bar's left, title and right views. Each method does nothing
 * unless overridden.
 */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
