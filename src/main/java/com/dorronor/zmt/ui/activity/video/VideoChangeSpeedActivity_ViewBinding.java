package com.dorronor.zmt.ui.activity.video;

import android.view.View;

import b1.c_2;

import com.dorronor.zmt.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Binds seek_bar_speed. Unbinding nulls that field, throws IllegalStateException if it is
 * repeated, and then lets the base binding release the rest.
 */
public class VideoChangeSpeedActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
  public VideoChangeSpeedActivity target;

  public VideoChangeSpeedActivity_ViewBinding(VideoChangeSpeedActivity target, View source) {
    super(target, source);
    this.target = target;

    target.seek_bar_speed =  c_2.a(c_2.b(source, R.id.seek_bar_speed, "field 'seek_bar_speed'"), R.id.seek_bar_speed, "field 'seek_bar_speed'", IndicatorSeekBar.class);
  }

  @Override
  public void b() {
    VideoChangeSpeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seek_bar_speed = null;

    super.b();
  }
}
