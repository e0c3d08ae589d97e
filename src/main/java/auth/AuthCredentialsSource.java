package auth;

import com.ralretia.app.BuildConfig;

/**
 * The user name and password with which the app's web views answer an HTTP authentication
 * challenge (the booking and subscriber pages; the test pair for the test site), and the deployment
 * that the support chat signs in to. They come from the build (BuildConfig's WEB_AUTH_* and
 * SALESFORCE_* fields); this build is given none, so they are empty or point at this machine.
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

    public String getChatServiceUrl() {
        return BuildConfig.SALESFORCE_SERVICE_URL;
    }

    public String getChatOrganizationId() {
        return BuildConfig.SALESFORCE_ORGANIZATION_ID;
    }

    public String getChatDeveloperName() {
        return BuildConfig.SALESFORCE_DEVELOPER_NAME;
    }
}
