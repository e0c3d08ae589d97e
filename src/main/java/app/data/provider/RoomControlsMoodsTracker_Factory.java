package app.data.provider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RoomControlsMoodsTracker, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RoomControlsMoodsTracker_Factory implements Factory<RoomControlsMoodsTracker> {
    private final Provider<? extends app.analytics.Tracker> p0Provider;

    public RoomControlsMoodsTracker_Factory(Provider<? extends app.analytics.Tracker> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public RoomControlsMoodsTracker get() {
        return newInstance(p0Provider.get());
    }

    public static RoomControlsMoodsTracker_Factory create(Provider<? extends app.analytics.Tracker> p0Provider) {
        return new RoomControlsMoodsTracker_Factory(p0Provider);
    }

    public static RoomControlsMoodsTracker newInstance(app.analytics.Tracker p0) {
        return new RoomControlsMoodsTracker(p0);
    }
}
