package com.belrorio.wallet.feature.miniapp;

public final class R {
  private R() {}
  public static final class style {
    public static int Theme_BusanWallet = 0x7f0f0116;
    private style() {}
  }
}
