package com.belrorio.wallet.core.ui;

public final class R {
    private R() {}

    public static final class font {
        private font() {}
        public static int cocogoose_regular = 2131230720;
    }
}
