package com.syverix.experimentation;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.syverix.experimentation";

  public static final String BUILD_TYPE = "release";

  public static final String APPTIMIZE_API_KEY = "YOUR_APPTIMIZE_API_KEY";
}
