package app.cache.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CountryCacheMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CountryCacheMapper_Factory implements Factory<CountryCacheMapper> {
    private final Provider<? extends com.google.gson.Gson> p0Provider;

    public CountryCacheMapper_Factory(Provider<? extends com.google.gson.Gson> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public CountryCacheMapper get() {
        return newInstance(p0Provider.get());
    }

    public static CountryCacheMapper_Factory create(Provider<? extends com.google.gson.Gson> p0Provider) {
        return new CountryCacheMapper_Factory(p0Provider);
    }

    public static CountryCacheMapper newInstance(com.google.gson.Gson p0) {
        return new CountryCacheMapper(p0);
    }
}
