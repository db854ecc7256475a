/*
 * Attaches click listeners to the cancel and confirm buttons of VideoChangeMD5Activity, on top of
 * the base player binding; both forward to its onViewClick. Neither button becomes a field of the
 * activity, and the View references are kept here only so unbind can detach the listeners.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.zmt.R;

public class VideoChangeMD5Activity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
  public VideoChangeMD5Activity target;

  public View cancelView;

  public View okView;

  public VideoChangeMD5Activity_ViewBinding(VideoChangeMD5Activity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_button_cancel, "method 'onViewClick'");
    cancelView = view;
    // Debouncing keeps a quick double tap on one of these buttons from reaching onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_ok, "method 'onViewClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    VideoChangeMD5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared before its reference is dropped, and the base class is unbound
    // last.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
