package com.nortalix.jvc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nortalix.jvc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "domestic";
  public static final int VERSION_CODE = 33508;
  public static final String VERSION_NAME = "3.35.08";
  public static final String releaseTime = "2026_09_30 11:36:06";
}
