package com.dorronor.zmt;

/**
 * XML resource IDs, type byte 0x16; file_paths_public is entry 0.
 */
public final class R$xml {
  public static final int file_paths_public = 0x7f160000;

  public static final int network_security_config = 0x7f160001;

  private R$xml() {}
}
