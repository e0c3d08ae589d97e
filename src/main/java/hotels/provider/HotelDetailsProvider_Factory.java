package hotels.provider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelDetailsProvider, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelDetailsProvider_Factory implements Factory<HotelDetailsProvider> {
    private final Provider<? extends app.datasource.HotelProfileRepository> p0Provider;
    private final Provider<? extends app.data.local.HotelRepository> p1Provider;

    public HotelDetailsProvider_Factory(Provider<? extends app.datasource.HotelProfileRepository> p0Provider, Provider<? extends app.data.local.HotelRepository> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public HotelDetailsProvider get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static HotelDetailsProvider_Factory create(Provider<? extends app.datasource.HotelProfileRepository> p0Provider, Provider<? extends app.data.local.HotelRepository> p1Provider) {
        return new HotelDetailsProvider_Factory(p0Provider, p1Provider);
    }

    public static HotelDetailsProvider newInstance(app.datasource.HotelProfileRepository p0, app.data.local.HotelRepository p1) {
        return new HotelDetailsProvider(p0, p1);
    }
}
