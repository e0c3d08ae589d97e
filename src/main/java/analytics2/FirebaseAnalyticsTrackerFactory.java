/*
 * Supplies FirebaseAnalyticsTracker instances from a context provider, or straight from a context
 * through newInstance, as AccountComponent does.
 */
package analytics2;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirebaseAnalyticsTrackerFactory implements Factory<FirebaseAnalyticsTracker> {
    private final Provider<Context> contextProvider;

    public FirebaseAnalyticsTrackerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FirebaseAnalyticsTrackerFactory create(Provider<Context> contextProvider) {
        return new FirebaseAnalyticsTrackerFactory(contextProvider);
    }

    public static FirebaseAnalyticsTracker newInstance(Context context) {
        return new FirebaseAnalyticsTracker(context);
    }

    @Override
    public FirebaseAnalyticsTracker get() {
        // The context provider is read again on every get, and each call constructs a new tracker.
        return newInstance(contextProvider.get());
    }
}
