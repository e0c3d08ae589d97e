/*
 * Supplies AmadeusReservationFetcher to Dagger. Providers come in through the constructor or
 * create(). get() passes their values to newInstance() in the order mapper, hotel details, time,
 * cache, and newInstance() calls the fetcher's constructor directly.
 */
package fennovan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AmadeusReservationFetcher, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class AmadeusReservationFetcher_Factory implements Factory<AmadeusReservationFetcher> {
    /**
     * These are held as providers, not instances, so no dependency is resolved until get() runs.
     */
    private final Provider<? extends app.reservation.mapping.ReservationMapper> p0Provider;
    private final Provider<? extends hotels.provider.HotelDetailsProvider> p1Provider;
    private final Provider<? extends app.factories.GetTime> p2Provider;
    private final Provider<? extends fennovan.ReservationCache> p3Provider;

    /**
     * The argument order must match the fetcher's constructor, since get() forwards p0 to p3 in
     * this order.
     */
    public AmadeusReservationFetcher_Factory(Provider<? extends app.reservation.mapping.ReservationMapper> p0Provider, Provider<? extends hotels.provider.HotelDetailsProvider> p1Provider, Provider<? extends app.factories.GetTime> p2Provider, Provider<? extends fennovan.ReservationCache> p3Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public AmadeusReservationFetcher get() {
        // Each provider's get() is called once per call, left to right. A scoped provider can hand
        // back a shared instance, and an unscoped one a new one.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get());
    }

    public static AmadeusReservationFetcher_Factory create(Provider<? extends app.reservation.mapping.ReservationMapper> p0Provider, Provider<? extends hotels.provider.HotelDetailsProvider> p1Provider, Provider<? extends app.factories.GetTime> p2Provider, Provider<? extends fennovan.ReservationCache> p3Provider) {
        return new AmadeusReservationFetcher_Factory(p0Provider, p1Provider, p2Provider, p3Provider);
    }

    /**
     * This can be used without providers by a caller that already holds all four dependencies.
     */
    public static AmadeusReservationFetcher newInstance(app.reservation.mapping.ReservationMapper p0, hotels.provider.HotelDetailsProvider p1, app.factories.GetTime p2, fennovan.ReservationCache p3) {
        return new AmadeusReservationFetcher(p0, p1, p2, p3);
    }
}
