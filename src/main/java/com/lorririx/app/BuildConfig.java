package com.lorririx.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lorririx.record";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1950;

  public static final String VERSION_NAME = "1.9.5";
}
