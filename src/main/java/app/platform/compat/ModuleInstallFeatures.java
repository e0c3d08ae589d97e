/*
 * Declares the moduleinstall Feature at version 7, alone and as a one-element array holding the
 * same instance.
 */
package app.platform.compat;

import com.google.android.gms.common.Feature;

/**
 * Defines the moduleinstall feature.
 */
public final class ModuleInstallFeatures {

  public static final Feature moduleInstallFeature = new Feature("moduleinstall", 7L);

  public static final Feature[] moduleInstallFeatures = new Feature[] {moduleInstallFeature};
}
