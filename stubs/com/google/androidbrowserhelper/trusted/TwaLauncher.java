/*
 * Stands in for Android Browser Helper's TwaLauncher (com.google.androidbrowserhelper 2.4.0, not on
 * this registry), which Auth0's browser sign-in (AuthenticationActivity, CustomTabsController)
 * creates: the members that it calls. A Trusted Web Activity launch falls back to a Custom Tab,
 * as the library's CCT_FALLBACK_STRATEGY does where no browser verifies the site.
 */
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {

    /** What is opened when the site can't be shown as a Trusted Web Activity. */
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder builder, String providerPackage, Runnable completionCallback);
    }

    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, builder, providerPackage, completionCallback) -> {
        new CustomTabsIntent.Builder().build().launchUrl(context, builder.getUri());
        if (completionCallback != null) completionCallback.run();
    };

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder builder, CustomTabsCallback callback, SplashScreenStrategy splashScreenStrategy,
                       Runnable completionCallback, FallbackStrategy fallbackStrategy) {
        fallbackStrategy.launch(context, builder, null, completionCallback);
    }

    public void destroy() {
    }
}
