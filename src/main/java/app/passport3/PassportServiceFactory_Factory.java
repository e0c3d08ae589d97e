package app.passport3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportServiceFactory, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportServiceFactory_Factory implements Factory<PassportServiceFactory> {

    @Override
    public PassportServiceFactory get() {
        return newInstance();
    }

    public static PassportServiceFactory_Factory create() {
        return new PassportServiceFactory_Factory();
    }

    public static PassportServiceFactory newInstance() {
        return new PassportServiceFactory();
    }
}
