package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for GuestRequestMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class GuestRequestMapper_Factory implements Factory<GuestRequestMapper> {

    @Override
    public GuestRequestMapper get() {
        return newInstance();
    }

    public static GuestRequestMapper_Factory create() {
        return new GuestRequestMapper_Factory();
    }

    public static GuestRequestMapper newInstance() {
        return new GuestRequestMapper();
    }
}
