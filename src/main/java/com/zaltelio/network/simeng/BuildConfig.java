package com.zaltelio.network.simeng;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zaltelio.network.simeng";
  public static final String BUILD_TYPE = "release";
}
