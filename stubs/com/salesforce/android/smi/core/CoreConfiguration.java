// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a plain Configuration that holds its four values.
package com.salesforce.android.smi.core;

import java.net.URL;

public class CoreConfiguration implements Configuration {
    private final URL serviceAPI;
    private final String organizationId;
    private final String developerName;
    private final boolean userVerificationRequired;

    public CoreConfiguration(URL serviceAPI, String organizationId, String developerName,
            boolean userVerificationRequired) {
        this.serviceAPI = serviceAPI;
        this.organizationId = organizationId;
        this.developerName = developerName;
        this.userVerificationRequired = userVerificationRequired;
    }

    @Override
    public URL getServiceAPI() {
        return serviceAPI;
    }

    @Override
    public String getOrganizationId() {
        return organizationId;
    }

    @Override
    public String getDeveloperName() {
        return developerName;
    }

    @Override
    public boolean isUserVerificationRequired() {
        return userVerificationRequired;
    }
}
