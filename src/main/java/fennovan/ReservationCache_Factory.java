package fennovan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationCache, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationCache_Factory implements Factory<ReservationCache> {
    private final Provider<? extends app.clock.WallClock> p0Provider;

    public ReservationCache_Factory(Provider<? extends app.clock.WallClock> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ReservationCache get() {
        return newInstance(p0Provider.get());
    }

    public static ReservationCache_Factory create(Provider<? extends app.clock.WallClock> p0Provider) {
        return new ReservationCache_Factory(p0Provider);
    }

    public static ReservationCache newInstance(app.clock.WallClock p0) {
        return new ReservationCache(p0);
    }
}
