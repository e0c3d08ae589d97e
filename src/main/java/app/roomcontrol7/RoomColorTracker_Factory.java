package app.roomcontrol7;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RoomColorTracker, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RoomColorTracker_Factory implements Factory<RoomColorTracker> {
    private final Provider<? extends app.analytics.Tracker> p0Provider;

    public RoomColorTracker_Factory(Provider<? extends app.analytics.Tracker> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public RoomColorTracker get() {
        return newInstance(p0Provider.get());
    }

    public static RoomColorTracker_Factory create(Provider<? extends app.analytics.Tracker> p0Provider) {
        return new RoomColorTracker_Factory(p0Provider);
    }

    public static RoomColorTracker newInstance(app.analytics.Tracker p0) {
        return new RoomColorTracker(p0);
    }
}
