/*
 * Binds the speed seek bar into VideoChangeSpeedActivity on top of the base player binding and
 * clears it on unbind.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;

import butterknife.internal.Utils;

import com.dorronor.zmt.R;
import com.warkiz.widget.IndicatorSeekBar;

public class VideoChangeSpeedActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
  public VideoChangeSpeedActivity target;

  public VideoChangeSpeedActivity_ViewBinding(VideoChangeSpeedActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // an IndicatorSeekBar.
    target.seek_bar_speed =  Utils.castView(Utils.findRequiredView(source, R.id.seek_bar_speed, "field 'seek_bar_speed'"), R.id.seek_bar_speed, "field 'seek_bar_speed'", IndicatorSeekBar.class);
  }

  @Override
  public void unbind() {
    VideoChangeSpeedActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seek_bar_speed = null;

    super.unbind();
  }
}
