/*
 * Supplies RalbelorCheckInOutDataRepository objects from three providers: a reservation service
 * provider, an HTTP error mapper and a key-value store. Each get() reads the three providers once,
 * in field order, and passes their values to newInstance, which calls the repository's constructor
 * in that order.
 */
package ralbelor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RalbelorCheckInOutDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RalbelorCheckInOutDataRepository_Factory implements Factory<RalbelorCheckInOutDataRepository> {
    private final Provider<? extends reservation.api.ReservationServiceProvider> p0Provider;
    private final Provider<? extends com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper> p1Provider;
    /**
     * The store is handed in by a provider, so whether repositories built here share one store
     * depends on what that provider returns.
     */
    private final Provider<? extends storage.KeyValueStore> p2Provider;

    public RalbelorCheckInOutDataRepository_Factory(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper> p1Provider, Provider<? extends storage.KeyValueStore> p2Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
    }

    @Override
    public RalbelorCheckInOutDataRepository get() {
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get());
    }

    public static RalbelorCheckInOutDataRepository_Factory create(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper> p1Provider, Provider<? extends storage.KeyValueStore> p2Provider) {
        return new RalbelorCheckInOutDataRepository_Factory(p0Provider, p1Provider, p2Provider);
    }

    /**
     * Builds the repository straight from values, for callers that already hold all three without
     * providers.
     */
    public static RalbelorCheckInOutDataRepository newInstance(reservation.api.ReservationServiceProvider p0, com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper p1, storage.KeyValueStore p2) {
        return new RalbelorCheckInOutDataRepository(p0, p1, p2);
    }
}
