/*
 * Binds the compression seek bar and its label TextView into VideoCompressActivity after the base
 * player binding, and nulls both on unbind.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorronor.zmt.R;
import com.warkiz.widget.IndicatorSeekBar;

public class VideoCompressActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
  public VideoCompressActivity target;

  public VideoCompressActivity_ViewBinding(VideoCompressActivity target, View source) {
    super(target, source);
    this.target = target;

    target.seek_bar_rate =  Utils.castView(Utils.findRequiredView(source, R.id.seek_bar_rate, "field 'seek_bar_rate'"), R.id.seek_bar_rate, "field 'seek_bar_rate'", IndicatorSeekBar.class);
    target.tv_compress =  Utils.castView(Utils.findRequiredView(source, R.id.tv_compress, "field 'tv_compress'"), R.id.tv_compress, "field 'tv_compress'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCompressActivity target = this.target;
    // A second unbind throws because target has already been cleared; the activity's fields are
    // nulled before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seek_bar_rate = null;
    target.tv_compress = null;

    super.unbind();
  }
}
