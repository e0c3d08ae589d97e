package app.passport3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for DataGroupFactory, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class DataGroupFactory_Factory implements Factory<DataGroupFactory> {

    @Override
    public DataGroupFactory get() {
        return newInstance();
    }

    public static DataGroupFactory_Factory create() {
        return new DataGroupFactory_Factory();
    }

    public static DataGroupFactory newInstance() {
        return new DataGroupFactory();
    }
}
