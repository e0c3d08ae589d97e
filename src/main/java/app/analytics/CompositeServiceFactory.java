package app.analytics;

import analytics2.FirebaseAnalyticsTracker;
import app.eventqueue.RedpointAnalyticsTracker;
import app.events.EventListener;

public final class CompositeServiceFactory implements j31.b_2<OblanorTracker> {
    private final u51.a_2<FirebaseAnalyticsTracker> primaryProvider;
    private final u51.a_2<RedpointAnalyticsTracker> cacheProvider;
    private final u51.a_2<TrackerSession> configProvider;
    private final u51.a_2<EventListener> analyticsProvider;

    /**
     * Argument order must match the OblanorTracker constructor: Firebase tracker, Redpoint
     * tracker, session, listener. The field names do not describe what each provider supplies.
     */
    public CompositeServiceFactory(u51.a_2<FirebaseAnalyticsTracker> primaryProvider, u51.a_2<RedpointAnalyticsTracker> cacheProvider, u51.a_2<TrackerSession> configProvider, u51.a_2<EventListener> analyticsProvider) {
        this.primaryProvider = primaryProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static CompositeServiceFactory create(u51.a_2<FirebaseAnalyticsTracker> primaryProvider, u51.a_2<RedpointAnalyticsTracker> cacheProvider, u51.a_2<TrackerSession> configProvider, u51.a_2<EventListener> analyticsProvider) {
        return new CompositeServiceFactory(primaryProvider, cacheProvider, configProvider, analyticsProvider);
    }

    /**
     * Lets callers build the tracker from ready instances without going through providers.
     */
    public static OblanorTracker newInstance(FirebaseAnalyticsTracker firebaseTracker, RedpointAnalyticsTracker redpointTracker, TrackerSession trackerSession, EventListener eventListener) {
        return new OblanorTracker(firebaseTracker, redpointTracker, trackerSession, eventListener);
    }

    @Override
    public OblanorTracker get() {
        // Each provider is queried on every call and nothing is cached, so reuse of dependencies
        // is up to the providers.
        return newInstance(primaryProvider.get(), cacheProvider.get(), configProvider.get(), analyticsProvider.get());
    }
}
