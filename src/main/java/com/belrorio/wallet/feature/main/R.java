package com.belrorio.wallet.feature.main;

public final class R {
  private R() {}
  public static final class drawable {
    public static int illustration_busan = 0x7f070079;
    private drawable() {}
  }
}
