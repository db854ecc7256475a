/*
 * Routes one view's clicks to LoginActivity.onClick and removes that listener again in unbind.
 */
package com.dorronor.zmt.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * 目标activity
     */
    public LoginActivity target;
    public View clickView;

    /**
     * 构造函数
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View view) {
        this.target = target;
        clickView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after one it
        // has already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is null after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
