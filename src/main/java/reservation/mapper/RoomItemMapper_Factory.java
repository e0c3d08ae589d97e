package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RoomItemMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RoomItemMapper_Factory implements Factory<RoomItemMapper> {
    private final Provider<? extends reservation.mapper.VciStatusResolver> p0Provider;

    public RoomItemMapper_Factory(Provider<? extends reservation.mapper.VciStatusResolver> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public RoomItemMapper get() {
        return newInstance(p0Provider.get());
    }

    public static RoomItemMapper_Factory create(Provider<? extends reservation.mapper.VciStatusResolver> p0Provider) {
        return new RoomItemMapper_Factory(p0Provider);
    }

    public static RoomItemMapper newInstance(reservation.mapper.VciStatusResolver p0) {
        return new RoomItemMapper(p0);
    }
}
