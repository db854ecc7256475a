package com.dorronor.zmt;

/**
 * Animation resource IDs: 0x7f is the app package byte, 0x01 the type, then the entry index.
 */
public final class R$anim {
  public static final int slide_in_bottom = 0x7f010035;

  public static final int slide_in_left = 0x7f010036;

  public static final int slide_in_right = 0x7f010037;

  public static final int slide_out_left = 0x7f010038;

  public static final int slide_out_right = 0x7f010039;

  private R$anim() {}
}
