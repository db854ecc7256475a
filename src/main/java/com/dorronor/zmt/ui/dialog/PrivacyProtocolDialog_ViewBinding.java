/*
 * Binds PrivacyProtocolDialog's five TextViews from the inflated layout and routes clicks on the
 * yes and no views to the dialog's onClick. unbind reverses both steps. The two View fields hold
 * the clickable views only so that unbind can remove their listeners.
 */
package com.dorronor.zmt.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorronor.zmt.R;

public class PrivacyProtocolDialog_ViewBinding implements Unbinder {
  public PrivacyProtocolDialog target;

  public View view2131362519;

  public View view2131362548;

  public PrivacyProtocolDialog_ViewBinding(PrivacyProtocolDialog target, View source) {
    this.target = target;

    View view;
    // Each required view throws at bind time if the layout lacks it. All five views are bound, but
    // only tv_no and tv_yes get click listeners.
    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_head = Utils.castView(Utils.findRequiredView(source, R.id.tv_head, "field 'tv_head'"), R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_content = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'onClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    view2131362519 = view;
    // The debouncing listener drops further clicks until the main thread runs its next posted
    // task, so a double tap on the buttons calls onClick once.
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
    PrivacyProtocolDialog target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the dialog's view fields are null, so any later code that reads them must not
    // run.
    target.tv_title = null;
    target.tv_head = null;
    target.tv_content = null;
    target.tv_no = null;
    target.tv_yes = null;

    view2131362519.setOnClickListener(null);
    view2131362519 = null;
    view2131362548.setOnClickListener(null);
    view2131362548 = null;
  }
}
