/*
 * Builds an OblanorTracker from four dependencies: a Firebase tracker, a Redpoint tracker, a
 * TrackerSession and an EventListener. create and the constructor only store the four providers.
 * Each get call then asks every provider for a value at that moment and hands the results to
 * newInstance. So whether trackers, session or listener are shared between built trackers depends
 * on how those providers are scoped. newInstance builds directly when a caller already holds the
 * four objects.
 */
package app.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;
import analytics2.FirebaseAnalyticsTracker;
import app.eventqueue.RedpointAnalyticsTracker;
import app.events.EventListener;

public final class CompositeServiceFactory implements Factory<OblanorTracker> {
    private final Provider<FirebaseAnalyticsTracker> primaryProvider;
    private final Provider<RedpointAnalyticsTracker> cacheProvider;
    private final Provider<TrackerSession> configProvider;
    private final Provider<EventListener> analyticsProvider;

    /**
     * Argument order must match the OblanorTracker constructor: Firebase tracker, Redpoint
     * tracker, session, listener. The field names do not describe what each provider supplies.
     */
    public CompositeServiceFactory(Provider<FirebaseAnalyticsTracker> primaryProvider, Provider<RedpointAnalyticsTracker> cacheProvider, Provider<TrackerSession> configProvider, Provider<EventListener> analyticsProvider) {
        this.primaryProvider = primaryProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static CompositeServiceFactory create(Provider<FirebaseAnalyticsTracker> primaryProvider, Provider<RedpointAnalyticsTracker> cacheProvider, Provider<TrackerSession> configProvider, Provider<EventListener> analyticsProvider) {
        return new CompositeServiceFactory(primaryProvider, cacheProvider, configProvider, analyticsProvider);
    }

    public static OblanorTracker newInstance(FirebaseAnalyticsTracker firebaseTracker, RedpointAnalyticsTracker redpointTracker, TrackerSession trackerSession, EventListener eventListener) {
        return new OblanorTracker(firebaseTracker, redpointTracker, trackerSession, eventListener);
    }

    /**
     * The providers are read in the constructor's argument order. A provider that throws stops the
     * build before any OblanorTracker is made.
     */
    @Override
    public OblanorTracker get() {
        return newInstance(primaryProvider.get(), cacheProvider.get(), configProvider.get(), analyticsProvider.get());
    }
}
