package com.belrorio.wallet.core.data;

public final class R {
    private R() {}
}
