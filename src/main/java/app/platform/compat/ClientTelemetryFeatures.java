/*
 * Declares the client telemetry Feature, named "CLIENT_TELEMETRY" at version 1, alone and as a
 * one-element array holding the same instance.
 */
package app.platform.compat;

import com.google.android.gms.common.Feature;

/**
 * Defines the client telemetry feature.
 */
public final class ClientTelemetryFeatures {

  public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);

  public static final Feature[] clientTelemetryFeatures = new Feature[] {clientTelemetryFeature};
}
