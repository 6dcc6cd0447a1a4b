package com.belrorio.wallet;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_launcher_background = 2131165302;
    public static int ic_launcher_foreground = 2131165303;
    public static int splash_icon_inset = 2131165320;
    public static int splash_logo = 2131165321;

    private drawable() {}
  }

  public static final class font {
    public static int cocogoose_regular = 2131230720;

    private font() {}
  }

  public static final class color {
    public static int black = 2131034145;
    public static int ic_launcher_background = 2131034177;
    public static int purple_200 = 2131034200;
    public static int purple_500 = 2131034201;
    public static int purple_700 = 2131034202;
    public static int teal_200 = 2131034215;
    public static int teal_700 = 2131034216;
    public static int white = 2131034221;

    private color() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_foreground = 2131558401;
    public static int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131623964;

    private string() {}
  }

  public static final class style {
    public static int Theme_BusanWallet = 2131689750;
    public static int Theme_BusanWallet_Starting = 2131689751;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131820544;
    public static int data_extraction_rules = 2131820545;

    private xml() {}
  }
}
