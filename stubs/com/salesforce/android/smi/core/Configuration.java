// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the settings that name a messaging deployment.
package com.salesforce.android.smi.core;

import java.net.URL;

public interface Configuration {
    URL getServiceAPI();

    String getOrganizationId();

    String getDeveloperName();

    boolean isUserVerificationRequired();
}
