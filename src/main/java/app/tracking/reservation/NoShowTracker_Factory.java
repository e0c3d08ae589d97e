package app.tracking.reservation;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for NoShowTracker, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class NoShowTracker_Factory implements Factory<NoShowTracker> {
    private final Provider<? extends app.analytics.Tracker> p0Provider;

    public NoShowTracker_Factory(Provider<? extends app.analytics.Tracker> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public NoShowTracker get() {
        return newInstance(p0Provider.get());
    }

    public static NoShowTracker_Factory create(Provider<? extends app.analytics.Tracker> p0Provider) {
        return new NoShowTracker_Factory(p0Provider);
    }

    public static NoShowTracker newInstance(app.analytics.Tracker p0) {
        return new NoShowTracker(p0);
    }
}
