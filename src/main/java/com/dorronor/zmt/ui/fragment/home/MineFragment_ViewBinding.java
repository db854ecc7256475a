/*
 * Links MineFragment to its inflated view: the constructor finds the four views, stores them on
 * the fragment, and routes clicks on the avatar and both name labels to onViewClick. The three
 * clickable views are also kept in fields here, so unbind can detach their listeners after the
 * fragment's own fields are nulled. unbind may run only once; a second call throws.
 */
package com.dorronor.zmt.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorronor.zmt.R;
import com.dorronor.zmt.widget.CircleImage;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View headView;

    public View userNameView;

    public View subNameView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in its message, when the layout lacks the
        // id, so a missing view fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClick'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImage.class);
        headView = view;
        // A debouncing listener drops a tap that arrives while the previous one is still being
        // dispatched, so quick repeated taps do not each reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onViewClick'");
        target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'",
                TextView.class);
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub_name, "field 'tv_sub_name' and method 'onViewClick'");
        target.tv_sub_name = Utils.castView(view, R.id.tv_sub_name, "field 'tv_sub_name'",
                TextView.class);
        subNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // rv_setting gets only a field, with no click listener.
        target.rv_setting = Utils.castView(Utils.findRequiredView(source, R.id.rv_setting, "field 'rv_setting'"),
                R.id.rv_setting, "field 'rv_setting'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_head = null;
        target.tv_user_name = null;
        target.tv_sub_name = null;
        target.rv_setting = null;

        // Clearing the listeners drops their references to the fragment, which each anonymous
        // listener captured as target.
        headView.setOnClickListener(null);
        headView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        subNameView.setOnClickListener(null);
        subNameView = null;
    }
}
