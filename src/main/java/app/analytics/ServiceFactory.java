package app.analytics;

import analytics2.FirebaseAnalyticsTracker;
import app.eventqueue.RedpointAnalyticsTracker;

public final class ServiceFactory implements j31.b_2<BaseTracker> {
    private final u51.a_2<FirebaseAnalyticsTracker> primaryProvider;
    private final u51.a_2<RedpointAnalyticsTracker> cacheProvider;
    private final u51.a_2<TrackerSession> configProvider;

    /**
     * Provider order maps onto the BaseTracker constructor: Firebase tracker, Redpoint tracker,
     * then session, whatever the field names suggest.
     */
    public ServiceFactory(u51.a_2<FirebaseAnalyticsTracker> primaryProvider, u51.a_2<RedpointAnalyticsTracker> cacheProvider, u51.a_2<TrackerSession> configProvider) {
        this.primaryProvider = primaryProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory create(u51.a_2<FirebaseAnalyticsTracker> primaryProvider, u51.a_2<RedpointAnalyticsTracker> cacheProvider, u51.a_2<TrackerSession> configProvider) {
        return new ServiceFactory(primaryProvider, cacheProvider, configProvider);
    }

    public static BaseTracker newInstance(FirebaseAnalyticsTracker firebaseTracker, RedpointAnalyticsTracker redpointTracker, TrackerSession trackerSession) {
        return new BaseTracker(firebaseTracker, redpointTracker, trackerSession);
    }

    @Override
    public BaseTracker get() {
        // All three providers are queried on every call and a new BaseTracker is returned; this
        // factory keeps no instance.
        return newInstance(primaryProvider.get(), cacheProvider.get(), configProvider.get());
    }
}
