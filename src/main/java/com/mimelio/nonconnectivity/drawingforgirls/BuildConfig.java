package com.mimelio.nonconnectivity.drawingforgirls;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mimelio.nonconnectivity.drawingforgirls";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.8.3";
  public static final int VERSION_CODE = 1803154;
}
