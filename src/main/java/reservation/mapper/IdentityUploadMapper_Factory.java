package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for IdentityUploadMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class IdentityUploadMapper_Factory implements Factory<IdentityUploadMapper> {

    @Override
    public IdentityUploadMapper get() {
        return newInstance();
    }

    public static IdentityUploadMapper_Factory create() {
        return new IdentityUploadMapper_Factory();
    }

    public static IdentityUploadMapper newInstance() {
        return new IdentityUploadMapper();
    }
}
