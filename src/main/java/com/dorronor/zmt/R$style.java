package com.dorronor.zmt;

/**
 * Style IDs, type byte 0x14; Dialog, 0x7f1400eb, is entry 0xeb, which is 235.
 */
public final class R$style {
  public static final int Dialog = 0x7f1400eb;

  public static final int Theme_VideoToolset = 0x7f140203;

  public static final int Theme_VideoToolset_AppBarOverlay = 0x7f140204;

  public static final int Theme_VideoToolset_NoActionBar = 0x7f140205;

  public static final int Theme_VideoToolset_PopupOverlay = 0x7f140206;

  public static final int welcome_activity_style = 0x7f14030b;

  private R$style() {}
}
