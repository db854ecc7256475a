/*
 * Routes clicks on three views of the share layout to ShareDialog.onClick through debouncing
 * listeners, and removes those listeners on unbind. No fields of the dialog are bound, so the View
 * fields exist only so that unbind can reach those views.
 */
package com.dorronor.zmt.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  public View view2131362547;

  public View view2131362499;

  public View view2131362495;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the layout, or binding throws before any listener is set on later
    // views.
    view = Utils.findRequiredView(source, 2131362547, "method 'onClick'");
    view2131362547 = view;
    // Debouncing drops further clicks until the main thread's next posted task, so a double tap
    // shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362499, "method 'onClick'");
    view2131362499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362495, "method 'onClick'");
    view2131362495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131362499.setOnClickListener(null);
    view2131362499 = null;
    view2131362495.setOnClickListener(null);
    view2131362495 = null;
  }
}
