package auth;

import com.ralretia.app.BuildConfig;

/**
 * The user name and password with which the app's web views answer an HTTP authentication
 * challenge (the booking and subscriber pages; the test pair for the test site). They come from the
 * build (BuildConfig's WEB_AUTH_* fields); this build is given none, so they are empty.
 */
public class AuthCredentialsSource {

    public String getUsername() {
        return BuildConfig.WEB_AUTH_USERNAME;
    }

    public String getPassword() {
        return BuildConfig.WEB_AUTH_PASSWORD;
    }

    public String getTestUsername() {
        return BuildConfig.WEB_AUTH_TEST_USERNAME;
    }

    public String getTestPassword() {
        return BuildConfig.WEB_AUTH_TEST_PASSWORD;
    }
}
