/*
 * Binds ConfirmDialog's four TextViews from the inflated layout and routes clicks on the yes and
 * no views to ConfirmDialog.onClick. The two View fields keep the clickable views so that unbind
 * can detach their listeners and clear every reference it set.
 */
package com.dorronor.zmt.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorronor.zmt.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  public ConfirmDialog target;

  public View view2131362519;

  public View view2131362548;

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so a layout missing any of these four
    // views fails at bind time rather than later.
    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.castView(Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message'"), R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'onClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    view2131362519 = view;
    // The debouncing listener ignores further clicks until the main thread handles its next posted
    // task, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tv_yes' and method 'onClick'");
    target.tv_yes = Utils.castView(view, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    view2131362548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.tv_no = null;
    target.tv_yes = null;

    view2131362519.setOnClickListener(null);
    view2131362519 = null;
    view2131362548.setOnClickListener(null);
    view2131362548 = null;
  }
}
