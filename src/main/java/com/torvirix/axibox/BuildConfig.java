package com.torvirix.axibox;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvirix.camebox";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "camebox";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "3.4";
  public static final String BACKGROUND_COLOR = "#009EE0";
  public static final String MAIN_COLOR = "#000000";
  public static final String MOB_APP_CODE = "YOUR_MOB_APP_CODE";
  public static final String SERVER_URL = "https://m.boxserver.example/cb40";
  public static final String TITLE_COLOR = "#000000";
  public static final Integer HOME_DISCONNECT_MARGIN_TOP = 5;
  public static final Integer REFRESH_BUTTON_MARGIN_TOP = 10;
}
