package app.session.tracking;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AppSessionTracker, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class AppSessionTracker_Factory implements Factory<AppSessionTracker> {
    private final Provider<? extends app.analytics.Tracker> p0Provider;

    public AppSessionTracker_Factory(Provider<? extends app.analytics.Tracker> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public AppSessionTracker get() {
        return newInstance(p0Provider.get());
    }

    public static AppSessionTracker_Factory create(Provider<? extends app.analytics.Tracker> p0Provider) {
        return new AppSessionTracker_Factory(p0Provider);
    }

    public static AppSessionTracker newInstance(app.analytics.Tracker p0) {
        return new AppSessionTracker(p0);
    }
}
