package app.passport2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportMapper_Factory implements Factory<PassportMapper> {

    @Override
    public PassportMapper get() {
        return newInstance();
    }

    public static PassportMapper_Factory create() {
        return new PassportMapper_Factory();
    }

    public static PassportMapper newInstance() {
        return new PassportMapper();
    }
}
