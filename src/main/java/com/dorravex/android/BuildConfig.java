package com.dorravex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.tapcart.app.id_QaPyGxehK5";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pulseb";
  public static final int VERSION_CODE = 1097;
  public static final String VERSION_NAME = "1.0.1097";
  public static final String API_BASE_URL = "https://api.storefront.example";
}
