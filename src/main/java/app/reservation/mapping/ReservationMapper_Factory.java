/*
 * Wires ReservationMapper into the dependency graph: create stores three providers, and each get()
 * reads a date formatter, an early check-in time check and a PersonMapper from them in that order,
 * then hands them to newInstance. newInstance can also be called directly with values that are
 * already resolved.
 */
package app.reservation.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationMapper_Factory implements Factory<ReservationMapper> {
    /**
     * Only stored here; nothing is read from the providers until get() runs.
     */
    private final Provider<? extends app.date.LocalDateFormatter> p0Provider;
    private final Provider<? extends app.checkin3.IsAfterEarlyCheckinTime> p1Provider;
    private final Provider<? extends app.reservation.mapping.PersonMapper> p2Provider;

    public ReservationMapper_Factory(Provider<? extends app.date.LocalDateFormatter> p0Provider, Provider<? extends app.checkin3.IsAfterEarlyCheckinTime> p1Provider, Provider<? extends app.reservation.mapping.PersonMapper> p2Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public ReservationMapper get() {
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get());
    }

    public static ReservationMapper_Factory create(Provider<? extends app.date.LocalDateFormatter> p0Provider, Provider<? extends app.checkin3.IsAfterEarlyCheckinTime> p1Provider, Provider<? extends app.reservation.mapping.PersonMapper> p2Provider) {
        return new ReservationMapper_Factory(p0Provider, p1Provider, p2Provider);
    }

    /**
     * The arguments are passed by position, so their order must match the ReservationMapper
     * constructor.
     */
    public static ReservationMapper newInstance(app.date.LocalDateFormatter p0, app.checkin3.IsAfterEarlyCheckinTime p1, app.reservation.mapping.PersonMapper p2) {
        return new ReservationMapper(p0, p1, p2);
    }
}
