package com.belrorio.wallet.feature.settings;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int logo = 2131165306;
  }
}
