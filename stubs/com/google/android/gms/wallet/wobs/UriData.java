package com.google.android.gms.wallet.wobs;

/**
 * Stand-in for play-services-wallet's UriData, which no registry here serves: holds the two fields
 * that the app's parcel creator reads.
 */
public class UriData {
    private final String uri;
    private final String description;

    public UriData(String uri, String description) {
        this.uri = uri;
        this.description = description;
    }
}
