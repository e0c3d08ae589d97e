package reservation.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ImportRequestMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ImportRequestMapper_Factory implements Factory<ImportRequestMapper> {

    @Override
    public ImportRequestMapper get() {
        return newInstance();
    }

    public static ImportRequestMapper_Factory create() {
        return new ImportRequestMapper_Factory();
    }

    public static ImportRequestMapper newInstance() {
        return new ImportRequestMapper();
    }
}
