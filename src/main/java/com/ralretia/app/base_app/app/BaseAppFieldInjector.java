/*
 * Static helpers that each assign one dependency to a field of the given BaseApp; nothing is
 * checked, so a null instance throws and a null value is stored as is.
 */
package com.ralretia.app.base_app.app;

import network.client.Client;
import app.instant3.InstantAppChecker;
import app.crypto.keys.SecretKeys;

/**
 * Holds no state, so the methods can be called in any order, and a repeated call just overwrites
 * the field.
 */
public final class BaseAppFieldInjector {
    public static void injectField(
            BaseApp instance,
            AppRestartObserver appLifecycleObserver) {
        instance.appLifecycleObserver = appLifecycleObserver;
    }

    public static void injectCrashlytics(
            BaseApp instance,
            com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
        instance.crashlytics = crashlytics;
    }

    public static void injectEventHandler(
            BaseApp instance,
            Client.ClientBuilder clientBuilder) {
        instance.glideComponentBuilder = clientBuilder;
    }

    public static void injectTracker(
            BaseApp instance,
            InstantAppChecker tracker) {
        instance.isInstantApp = tracker;
    }

    public static void injectHelper(
            BaseApp instance,
            SecretKeys sharedPresentationConfig) {
        instance.sharedPresentationConfig = sharedPresentationConfig;
    }
}
