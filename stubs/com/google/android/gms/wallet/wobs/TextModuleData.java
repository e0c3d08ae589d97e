package com.google.android.gms.wallet.wobs;

/**
 * Stand-in for play-services-wallet's TextModuleData, which no registry here serves: holds the two fields
 * that the app's parcel creator reads.
 */
public class TextModuleData {
    private final String header;
    private final String body;

    public TextModuleData(String header, String body) {
        this.header = header;
        this.body = body;
    }
}
