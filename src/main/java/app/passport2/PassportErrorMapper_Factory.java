package app.passport2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportErrorMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportErrorMapper_Factory implements Factory<PassportErrorMapper> {

    @Override
    public PassportErrorMapper get() {
        return newInstance();
    }

    public static PassportErrorMapper_Factory create() {
        return new PassportErrorMapper_Factory();
    }

    public static PassportErrorMapper newInstance() {
        return new PassportErrorMapper();
    }
}
