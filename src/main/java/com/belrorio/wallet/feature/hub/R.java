package com.belrorio.wallet.feature.hub;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_coin_default = 2131165301;

    private drawable() {}
  }

  public static final class xml {
    public static int network_security_config = 2131820546;

    private xml() {}
  }
}
