package app.cache.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelCacheMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelCacheMapper_Factory implements Factory<HotelCacheMapper> {
    private final Provider<? extends com.google.gson.Gson> p0Provider;

    public HotelCacheMapper_Factory(Provider<? extends com.google.gson.Gson> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public HotelCacheMapper get() {
        return newInstance(p0Provider.get());
    }

    public static HotelCacheMapper_Factory create(Provider<? extends com.google.gson.Gson> p0Provider) {
        return new HotelCacheMapper_Factory(p0Provider);
    }

    public static HotelCacheMapper newInstance(com.google.gson.Gson p0) {
        return new HotelCacheMapper(p0);
    }
}
