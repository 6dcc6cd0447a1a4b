package com.belrorio.wallet.core.security;

public final class R {
    private R() {}
}
