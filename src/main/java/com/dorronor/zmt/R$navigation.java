package com.dorronor.zmt;

/**
 * Navigation graph IDs, type byte 0x10; nav_login is entry 0.
 */
public final class R$navigation {
  public static final int nav_login = 0x7f100000;

  private R$navigation() {}
}
