/*
 * Fills MainActivity's pager and bottom-bar fields from the given view and routes both tab clicks
 * to MainActivity.onClick, which picks the page by view id. unbind reverses each of these steps.
 */
package com.dorronor.zmt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorronor.zmt.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * 目标activity
     */
    public MainActivity target;
    public View homeTabView;
    public View mineTabView;

    /**
     * 构造函数
     */
    public MainActivity_ViewBinding(final MainActivity target, View view) {
        this.target = target;
        // 适配ViewPager
        target.vp_home = Utils.castView(Utils.findRequiredView(view, R.id.vp_home, "field 'vp_home'"), R.id.vp_home, "field 'vp_home'", ViewPager.class);
        // 底部导航
        target.appbar_bottom = Utils.castView(Utils.findRequiredView(view, R.id.appbar_bottom, "field 'appbar_bottom'"), R.id.appbar_bottom, "field 'appbar_bottom'", LinearLayout.class);
        // 选择首页
        homeTabView = Utils.findRequiredView(view, R.id.tab_home, "method 'onClick'");
        // Both tabs share target.onClick, and the clicked view's id decides which page opens.
        homeTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // 个人首页
        mineTabView = Utils.findRequiredView(view, R.id.tab_mine, "method 'onClick'");
        mineTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local before this.target is cleared so the activity's fields can still be
        // nulled afterwards.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vp_home = null;
        target.appbar_bottom = null;

        // Removing the listeners drops the references to the activity that the tab views held
        // through them.
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        mineTabView.setOnClickListener(null);
        mineTabView = null;
    }
}
