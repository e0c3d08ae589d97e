package app.data.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelRoomRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelRoomRepository_Factory implements Factory<HotelRoomRepository> {
    private final Provider<? extends app.cache.mapper.HotelRoomCacheMapper> p0Provider;
    private final Provider<? extends io.objectbox.BoxStore> p1Provider;

    public HotelRoomRepository_Factory(Provider<? extends app.cache.mapper.HotelRoomCacheMapper> p0Provider, Provider<? extends io.objectbox.BoxStore> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public HotelRoomRepository get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static HotelRoomRepository_Factory create(Provider<? extends app.cache.mapper.HotelRoomCacheMapper> p0Provider, Provider<? extends io.objectbox.BoxStore> p1Provider) {
        return new HotelRoomRepository_Factory(p0Provider, p1Provider);
    }

    public static HotelRoomRepository newInstance(app.cache.mapper.HotelRoomCacheMapper p0, io.objectbox.BoxStore p1) {
        return new HotelRoomRepository(p0, p1);
    }
}
