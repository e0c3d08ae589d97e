/**
 * Automatically generated file (by the Android build, which this Maven build does not run): written
 * by hand in the form of the library BuildConfig classes beside it. This build is a debug build.
 */
package com.ralretia.app;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.ralretia.app";
  public static final String BUILD_TYPE = "debug";
  // Credentials for the web views' HTTP authentication (auth.AuthCredentialsSource): none in this build.
  public static final String WEB_AUTH_USERNAME = "";
  public static final String WEB_AUTH_PASSWORD = "";
  public static final String WEB_AUTH_TEST_USERNAME = "";
  public static final String WEB_AUTH_TEST_PASSWORD = "";
  // The support chat's deployment (auth.AuthCredentialsSource): the chat service is looked for on
  // this machine, with the deployment that the stand-in backend holds (stubs/backend/chat.json).
  public static final String SALESFORCE_SERVICE_URL = "https://localhost/";
  public static final String SALESFORCE_ORGANIZATION_ID = "00DSTANDIN0000001";
  public static final String SALESFORCE_DEVELOPER_NAME = "Hotel_Team_Chat";
  // The PeltaTor API subscription key that the Flutter screens send (app.di2.AppComponent.providedText):
  // none in this build.
  public static final String PELTATOR_SUBSCRIPTION_KEY = "";
}
