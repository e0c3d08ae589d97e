/*
 * Builds RedpointAnalyticsTracker instances for the dependency graph. get() takes a repository and
 * preferences from their providers and passes them to newInstance, while create gives a factory
 * built from the two providers.
 */
package app.eventqueue;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.redpoint.RedpointDataRepository;

public final class RedpointAnalyticsTrackerFactory implements Factory<RedpointAnalyticsTracker> {
    /**
     * Both providers are read again on every get(), so each call builds a new tracker from
     * whatever they supply then.
     */
    private final Provider<RedpointDataRepository> repositoryProvider;
    private final Provider<RedpointPreferences> prefsProvider;

    public RedpointAnalyticsTrackerFactory(Provider<RedpointDataRepository> repositoryProvider, Provider<RedpointPreferences> prefsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.prefsProvider = prefsProvider;
    }

    public static RedpointAnalyticsTrackerFactory create(Provider<RedpointDataRepository> repositoryProvider, Provider<RedpointPreferences> prefsProvider) {
        return new RedpointAnalyticsTrackerFactory(repositoryProvider, prefsProvider);
    }

    /**
     * Lets code that already holds both dependencies construct a tracker without going through
     * providers.
     */
    public static RedpointAnalyticsTracker newInstance(RedpointDataRepository repository, RedpointPreferences prefs) {
        return new RedpointAnalyticsTracker(repository, prefs);
    }

    @Override
    public RedpointAnalyticsTracker get() {
        return newInstance(repositoryProvider.get(), prefsProvider.get());
    }
}
