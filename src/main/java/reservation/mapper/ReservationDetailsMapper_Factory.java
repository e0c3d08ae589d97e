/*
 * Supplies ReservationDetailsMapper from a status mapper, a time source, a country lookup and a
 * date parser. get() resolves the four providers from p0 to p3 and passes them by position to
 * newInstance. RalbelorReservationDataRepository_Factory in turn receives this mapper through its
 * p2 provider, so unless that provider is scoped, each repository built there brings its own
 * mapper.
 */
package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationDetailsMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationDetailsMapper_Factory implements Factory<ReservationDetailsMapper> {
    /**
     * ReservationOverviewMapper_Factory also takes a ReservationStatusMapper, but as its second
     * argument, after DateParser. The order differs between factories, so each newInstance must be
     * checked against its own constructor.
     */
    private final Provider<? extends reservation.mapper.ReservationStatusMapper> p0Provider;
    private final Provider<? extends app.factories.GetTime> p1Provider;
    private final Provider<? extends app.masterdata.usecase.GetCountry> p2Provider;
    /**
     * DateParser comes last here, first in ReservationOverviewMapper_Factory, and is the only
     * input of BalanceMapper_Factory.
     */
    private final Provider<? extends app.date.DateParser> p3Provider;

    public ReservationDetailsMapper_Factory(Provider<? extends reservation.mapper.ReservationStatusMapper> p0Provider, Provider<? extends app.factories.GetTime> p1Provider, Provider<? extends app.masterdata.usecase.GetCountry> p2Provider, Provider<? extends app.date.DateParser> p3Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public ReservationDetailsMapper get() {
        // A new mapper is built on each call. If the GetCountry provider fails, nothing is
        // constructed.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get());
    }

    public static ReservationDetailsMapper_Factory create(Provider<? extends reservation.mapper.ReservationStatusMapper> p0Provider, Provider<? extends app.factories.GetTime> p1Provider, Provider<? extends app.masterdata.usecase.GetCountry> p2Provider, Provider<? extends app.date.DateParser> p3Provider) {
        return new ReservationDetailsMapper_Factory(p0Provider, p1Provider, p2Provider, p3Provider);
    }

    public static ReservationDetailsMapper newInstance(reservation.mapper.ReservationStatusMapper p0, app.factories.GetTime p1, app.masterdata.usecase.GetCountry p2, app.date.DateParser p3) {
        // The argument order must match the mapper constructor. All four types differ, so the
        // compiler rejects any swap.
        return new ReservationDetailsMapper(p0, p1, p2, p3);
    }
}
