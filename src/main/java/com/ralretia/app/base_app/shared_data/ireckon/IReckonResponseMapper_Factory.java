package com.ralretia.app.base_app.shared_data.ireckon;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for IReckonResponseMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class IReckonResponseMapper_Factory implements Factory<IReckonResponseMapper> {

    @Override
    public IReckonResponseMapper get() {
        return newInstance();
    }

    public static IReckonResponseMapper_Factory create() {
        return new IReckonResponseMapper_Factory();
    }

    public static IReckonResponseMapper newInstance() {
        return new IReckonResponseMapper();
    }
}
