package com.ixvera.healthymall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qiuqianlvju.com";
  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.7";

  public static final boolean LOG_DEBUG = true;

}
