package app.convenience.alert;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for HotelStoreImpl, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class HotelStoreImpl_Factory implements Factory<HotelStoreImpl> {

    @Override
    public HotelStoreImpl get() {
        return newInstance();
    }

    public static HotelStoreImpl_Factory create() {
        return new HotelStoreImpl_Factory();
    }

    public static HotelStoreImpl newInstance() {
        return new HotelStoreImpl();
    }
}
