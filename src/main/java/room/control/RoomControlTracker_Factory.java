package room.control;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RoomControlTracker, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RoomControlTracker_Factory implements Factory<RoomControlTracker> {
    private final Provider<? extends app.analytics.Tracker> p0Provider;

    public RoomControlTracker_Factory(Provider<? extends app.analytics.Tracker> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public RoomControlTracker get() {
        return newInstance(p0Provider.get());
    }

    public static RoomControlTracker_Factory create(Provider<? extends app.analytics.Tracker> p0Provider) {
        return new RoomControlTracker_Factory(p0Provider);
    }

    public static RoomControlTracker newInstance(app.analytics.Tracker p0) {
        return new RoomControlTracker(p0);
    }
}
