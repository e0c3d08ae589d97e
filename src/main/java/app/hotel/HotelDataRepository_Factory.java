package app.hotel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelDataRepository_Factory implements Factory<HotelDataRepository> {
    private final Provider<? extends hotels.provider.HotelProvider> p0Provider;
    private final Provider<? extends hotels.provider.HotelDetailsProvider> p1Provider;

    public HotelDataRepository_Factory(Provider<? extends hotels.provider.HotelProvider> p0Provider, Provider<? extends hotels.provider.HotelDetailsProvider> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public HotelDataRepository get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static HotelDataRepository_Factory create(Provider<? extends hotels.provider.HotelProvider> p0Provider, Provider<? extends hotels.provider.HotelDetailsProvider> p1Provider) {
        return new HotelDataRepository_Factory(p0Provider, p1Provider);
    }

    public static HotelDataRepository newInstance(hotels.provider.HotelProvider p0, hotels.provider.HotelDetailsProvider p1) {
        return new HotelDataRepository(p0, p1);
    }
}
