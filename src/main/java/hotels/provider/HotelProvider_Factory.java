package hotels.provider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelProvider, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelProvider_Factory implements Factory<HotelProvider> {
    private final Provider<? extends app.datasource.HotelProfileRepository> p0Provider;
    private final Provider<? extends app.data.local.HotelRepository> p1Provider;

    public HotelProvider_Factory(Provider<? extends app.datasource.HotelProfileRepository> p0Provider, Provider<? extends app.data.local.HotelRepository> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public HotelProvider get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static HotelProvider_Factory create(Provider<? extends app.datasource.HotelProfileRepository> p0Provider, Provider<? extends app.data.local.HotelRepository> p1Provider) {
        return new HotelProvider_Factory(p0Provider, p1Provider);
    }

    public static HotelProvider newInstance(app.datasource.HotelProfileRepository p0, app.data.local.HotelRepository p1) {
        return new HotelProvider(p0, p1);
    }
}
