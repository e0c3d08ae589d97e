package com.adyen.checkout.econtext;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.adyen.checkout.econtext";
  public static final String BUILD_TYPE = "release";
  public static final String CHECKOUT_VERSION = "5.4.0";
}
