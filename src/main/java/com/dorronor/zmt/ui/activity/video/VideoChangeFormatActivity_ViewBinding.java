/*
 * Binds the format grid RecyclerView into VideoChangeFormatActivity after the base binding has
 * bound the shared player views, and clears that field on unbind.
 */
package com.dorronor.zmt.ui.activity.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorronor.zmt.R;

public class VideoChangeFormatActivity_ViewBinding extends VideoPlayBaseActivity_ViewBinding {
  public VideoChangeFormatActivity target;

  public VideoChangeFormatActivity_ViewBinding(VideoChangeFormatActivity target, View source) {
    super(target, source);
    this.target = target;

    target.crv_format =  Utils.castView(Utils.findRequiredView(source, R.id.crv_format, "field 'crv_format'"), R.id.crv_format, "field 'crv_format'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoChangeFormatActivity target = this.target;
    // Calling unbind twice throws, since target is already null on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crv_format = null;

    super.unbind();
  }
}
