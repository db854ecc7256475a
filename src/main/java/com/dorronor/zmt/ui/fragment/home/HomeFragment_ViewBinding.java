/*
 * Links HomeFragment to its inflated view: the constructor looks up rv_action in the view and
 * stores it on the fragment, and unbind clears both that field and the link.
 */
package com.dorronor.zmt.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorronor.zmt.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.rv_action = Utils.castView(Utils.findRequiredView(source, R.id.rv_action, "field 'rv_action'"),
                R.id.rv_action, "field 'rv_action'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_action = null;
    }
}
