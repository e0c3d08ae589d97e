/*
 * Static helpers that each write one dependency into a field of a given MainActivity, so the
 * activity's fields can be filled from outside it. Each setter is a single assignment with no null
 * check, and the eight setters write eight different fields, so they can run in any order. Go by
 * the assignment rather than the names: setDashboardRouter stores its PermissionTrackingObserver
 * in appLifecyclePermissionObserver, and setPreferencesStore stores a RootBeer in rootBeer.
 */
package app.dashboard.inject;

import analytics3.PermissionTrackingObserver;
import analytics3.ScreenViewTracker;

import analytics.AnalyticsTracker;

import app.nfc3.NfcTagDataService;

import com.ralretia.app.base_app.app.AppRestarter;
import com.ralretia.app.dashboard_feature.main.MainActivity;

import auth.AuthCredentialsSource;

import com.google.android.play.core.review.ReviewManager;

import com.scottyab.rootbeer.RootBeer;

/**
 * Holds only static methods. Calling a setter again replaces the value stored earlier on that
 * instance.
 */
public final class MainActivityInjector {

    public static void setDashboardRouter(MainActivity mainActivity, PermissionTrackingObserver dashboardRouter) {
        mainActivity.appLifecyclePermissionObserver = dashboardRouter;
    }

    public static void setAppComponent(MainActivity mainActivity, AppRestarter appComponent) {
        mainActivity.appRestarter = appComponent;
    }

    public static void setAnalyticsTracker(MainActivity mainActivity, AnalyticsTracker analyticsTracker) {
        mainActivity.newRelicSpeedTracker = analyticsTracker;
    }

    public static void setNavigationController(MainActivity mainActivity,
        NfcTagDataService navigationController) {
        mainActivity.nfcTagService = navigationController;
    }

    public static void setSessionManager(MainActivity mainActivity, AuthCredentialsSource sessionManager) {
        mainActivity.ezService = sessionManager;
    }

    public static void setLocalizationHelper(MainActivity mainActivity, ReviewManager localizationHelper) {
        mainActivity.reviewManager = localizationHelper;
    }

    public static void setPreferencesStore(MainActivity mainActivity, RootBeer preferencesStore) {
        mainActivity.rootBeer = preferencesStore;
    }

    public static void setFeatureFlags(MainActivity mainActivity, ScreenViewTracker featureFlags) {
        mainActivity.screenTracker = featureFlags;
    }

}
