package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ReservationSearchMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ReservationSearchMapper_Factory implements Factory<ReservationSearchMapper> {
    private final Provider<? extends hotels.provider.HotelProvider> p0Provider;
    private final Provider<? extends app.date.DateParser> p1Provider;

    public ReservationSearchMapper_Factory(Provider<? extends hotels.provider.HotelProvider> p0Provider, Provider<? extends app.date.DateParser> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public ReservationSearchMapper get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static ReservationSearchMapper_Factory create(Provider<? extends hotels.provider.HotelProvider> p0Provider, Provider<? extends app.date.DateParser> p1Provider) {
        return new ReservationSearchMapper_Factory(p0Provider, p1Provider);
    }

    public static ReservationSearchMapper newInstance(hotels.provider.HotelProvider p0, app.date.DateParser p1) {
        return new ReservationSearchMapper(p0, p1);
    }
}
