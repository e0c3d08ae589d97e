/*
 * Builds a BaseTracker from a Firebase tracker, a Redpoint tracker and a TrackerSession. It takes
 * these from three stored providers on each get call. newInstance skips the providers when the
 * three objects are already at hand.
 */
package app.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;
import analytics2.FirebaseAnalyticsTracker;
import app.eventqueue.RedpointAnalyticsTracker;

public final class ServiceFactory implements Factory<BaseTracker> {
    private final Provider<FirebaseAnalyticsTracker> primaryProvider;
    private final Provider<RedpointAnalyticsTracker> cacheProvider;
    private final Provider<TrackerSession> configProvider;

    public ServiceFactory(Provider<FirebaseAnalyticsTracker> primaryProvider, Provider<RedpointAnalyticsTracker> cacheProvider, Provider<TrackerSession> configProvider) {
        this.primaryProvider = primaryProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory create(Provider<FirebaseAnalyticsTracker> primaryProvider, Provider<RedpointAnalyticsTracker> cacheProvider, Provider<TrackerSession> configProvider) {
        return new ServiceFactory(primaryProvider, cacheProvider, configProvider);
    }

    public static BaseTracker newInstance(FirebaseAnalyticsTracker firebaseTracker, RedpointAnalyticsTracker redpointTracker, TrackerSession trackerSession) {
        return new BaseTracker(firebaseTracker, redpointTracker, trackerSession);
    }

    /**
     * The fields are read in BaseTracker's argument order. The names primary, cache and config do
     * not describe what the providers yield; the generic types do.
     */
    @Override
    public BaseTracker get() {
        return newInstance(primaryProvider.get(), cacheProvider.get(), configProvider.get());
    }
}
