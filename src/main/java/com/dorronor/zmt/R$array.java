package com.dorronor.zmt;

/**
 * Array IDs use type byte 0x03; video_speed is entry 1 of that type.
 */
public final class R$array {
  public static final int video_speed = 0x7f030001;

  public static final int video_volume = 0x7f030002;

  private R$array() {}
}
