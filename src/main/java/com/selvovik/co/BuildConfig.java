package com.selvovik.co;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sre.co";
  public static final String BUILD_TYPE = "sre";
  public static final String FLAVOR = "SRELive";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.1.27";
  public static final String API_HEAD = "http://api.example/microbank/api/v3/";
  public static final String API_UPYUN_PICTURE_HEAD = "http://images.example/";
  public static final String API_WEB_HEAD = "http://api.example/";
  public static final boolean LOG_DEBUG = false;
  public static final String VERSION_TYPR = "sre";
}
