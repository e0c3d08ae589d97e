package com.google.android.gms.wallet.wobs;

/**
 * Stand-in for play-services-wallet's LabelValue, which no registry here serves: holds the two fields
 * that the app's parcel creator reads.
 */
public class LabelValue {
    private final String label;
    private final String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
