package com.google.android.gms.wallet.wobs;

/**
 * Stand-in for play-services-wallet's TimeInterval, which no registry here serves: holds the two fields
 * that the app's parcel creator reads.
 */
public class TimeInterval {
    private final long startTimestamp;
    private final long endTimestamp;

    public TimeInterval(long startTimestamp, long endTimestamp) {
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }
}
