package app.data.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelRepository_Factory implements Factory<HotelRepository> {
    private final Provider<? extends app.cache.mapper.HotelCacheMapper> p0Provider;
    private final Provider<? extends io.objectbox.BoxStore> p1Provider;

    public HotelRepository_Factory(Provider<? extends app.cache.mapper.HotelCacheMapper> p0Provider, Provider<? extends io.objectbox.BoxStore> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public HotelRepository get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static HotelRepository_Factory create(Provider<? extends app.cache.mapper.HotelCacheMapper> p0Provider, Provider<? extends io.objectbox.BoxStore> p1Provider) {
        return new HotelRepository_Factory(p0Provider, p1Provider);
    }

    public static HotelRepository newInstance(app.cache.mapper.HotelCacheMapper p0, io.objectbox.BoxStore p1) {
        return new HotelRepository(p0, p1);
    }
}
