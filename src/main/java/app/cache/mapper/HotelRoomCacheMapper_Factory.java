package app.cache.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelRoomCacheMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelRoomCacheMapper_Factory implements Factory<HotelRoomCacheMapper> {
    private final Provider<? extends com.google.gson.Gson> p0Provider;

    public HotelRoomCacheMapper_Factory(Provider<? extends com.google.gson.Gson> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public HotelRoomCacheMapper get() {
        return newInstance(p0Provider.get());
    }

    public static HotelRoomCacheMapper_Factory create(Provider<? extends com.google.gson.Gson> p0Provider) {
        return new HotelRoomCacheMapper_Factory(p0Provider);
    }

    public static HotelRoomCacheMapper newInstance(com.google.gson.Gson p0) {
        return new HotelRoomCacheMapper(p0);
    }
}
