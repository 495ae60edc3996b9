package com.velteno.auntservice;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.auntservice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "formal";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.1";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final String IP = "https://www.app-host.example/hms/";
  public static final String URL = "https://www.app-host.example/";
}
