package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationOverviewMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationOverviewMapper_Factory implements Factory<ReservationOverviewMapper> {
    private final Provider<? extends app.date.DateParser> p0Provider;
    private final Provider<? extends reservation.mapper.ReservationStatusMapper> p1Provider;

    public ReservationOverviewMapper_Factory(Provider<? extends app.date.DateParser> p0Provider, Provider<? extends reservation.mapper.ReservationStatusMapper> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public ReservationOverviewMapper get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static ReservationOverviewMapper_Factory create(Provider<? extends app.date.DateParser> p0Provider, Provider<? extends reservation.mapper.ReservationStatusMapper> p1Provider) {
        return new ReservationOverviewMapper_Factory(p0Provider, p1Provider);
    }

    public static ReservationOverviewMapper newInstance(app.date.DateParser p0, reservation.mapper.ReservationStatusMapper p1) {
        return new ReservationOverviewMapper(p0, p1);
    }
}
