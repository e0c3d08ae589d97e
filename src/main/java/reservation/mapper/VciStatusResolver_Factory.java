package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for VciStatusResolver, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class VciStatusResolver_Factory implements Factory<VciStatusResolver> {

    @Override
    public VciStatusResolver get() {
        return newInstance();
    }

    public static VciStatusResolver_Factory create() {
        return new VciStatusResolver_Factory();
    }

    public static VciStatusResolver newInstance() {
        return new VciStatusResolver();
    }
}
