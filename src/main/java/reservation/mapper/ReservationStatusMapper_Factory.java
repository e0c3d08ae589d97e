package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationStatusMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationStatusMapper_Factory implements Factory<ReservationStatusMapper> {
    private final Provider<? extends app.tracking.reservation.NoShowTracking> p0Provider;

    public ReservationStatusMapper_Factory(Provider<? extends app.tracking.reservation.NoShowTracking> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ReservationStatusMapper get() {
        return newInstance(p0Provider.get());
    }

    public static ReservationStatusMapper_Factory create(Provider<? extends app.tracking.reservation.NoShowTracking> p0Provider) {
        return new ReservationStatusMapper_Factory(p0Provider);
    }

    public static ReservationStatusMapper newInstance(app.tracking.reservation.NoShowTracking p0) {
        return new ReservationStatusMapper(p0);
    }
}
