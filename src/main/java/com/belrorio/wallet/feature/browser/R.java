package com.belrorio.wallet.feature.browser;

public final class R {
  private R() {
  }
}
