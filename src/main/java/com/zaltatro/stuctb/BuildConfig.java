package com.zaltatro.stuctb;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltatro.stuctb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "CTBStudent";
  public static final int VERSION_CODE = 2018120401;
  public static final String VERSION_NAME = "1.18.1";
  public static final boolean IS_BETA = false;
}
