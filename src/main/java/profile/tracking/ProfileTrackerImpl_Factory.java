package profile.tracking;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ProfileTrackerImpl, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ProfileTrackerImpl_Factory implements Factory<ProfileTrackerImpl> {
    private final Provider<? extends app.analytics.Tracker> p0Provider;

    public ProfileTrackerImpl_Factory(Provider<? extends app.analytics.Tracker> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ProfileTrackerImpl get() {
        return newInstance(p0Provider.get());
    }

    public static ProfileTrackerImpl_Factory create(Provider<? extends app.analytics.Tracker> p0Provider) {
        return new ProfileTrackerImpl_Factory(p0Provider);
    }

    public static ProfileTrackerImpl newInstance(app.analytics.Tracker p0) {
        return new ProfileTrackerImpl(p0);
    }
}
