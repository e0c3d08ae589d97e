package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationServiceMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationServiceMapper_Factory implements Factory<ReservationServiceMapper> {
    private final Provider<? extends reservation.mapper.ReservationStatusMapper> p0Provider;

    public ReservationServiceMapper_Factory(Provider<? extends reservation.mapper.ReservationStatusMapper> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ReservationServiceMapper get() {
        return newInstance(p0Provider.get());
    }

    public static ReservationServiceMapper_Factory create(Provider<? extends reservation.mapper.ReservationStatusMapper> p0Provider) {
        return new ReservationServiceMapper_Factory(p0Provider);
    }

    public static ReservationServiceMapper newInstance(reservation.mapper.ReservationStatusMapper p0) {
        return new ReservationServiceMapper(p0);
    }
}
