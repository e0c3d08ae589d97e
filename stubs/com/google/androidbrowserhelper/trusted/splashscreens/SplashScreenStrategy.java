/*
 * Stands in for Android Browser Helper's splash-screen strategy type (not on this registry), which
 * Auth0's CustomTabsController passes to TwaLauncher.launch (null there).
 */
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
