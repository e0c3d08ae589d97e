package app.data.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CountryRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CountryRepository_Factory implements Factory<CountryRepository> {
    private final Provider<? extends app.cache.mapper.CountryCacheMapper> p0Provider;
    private final Provider<? extends io.objectbox.BoxStore> p1Provider;

    public CountryRepository_Factory(Provider<? extends app.cache.mapper.CountryCacheMapper> p0Provider, Provider<? extends io.objectbox.BoxStore> p1Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
    }

    @Override
    public CountryRepository get() {
        return newInstance(p0Provider.get(), p1Provider.get());
    }

    public static CountryRepository_Factory create(Provider<? extends app.cache.mapper.CountryCacheMapper> p0Provider, Provider<? extends io.objectbox.BoxStore> p1Provider) {
        return new CountryRepository_Factory(p0Provider, p1Provider);
    }

    public static CountryRepository newInstance(app.cache.mapper.CountryCacheMapper p0, io.objectbox.BoxStore p1) {
        return new CountryRepository(p0, p1);
    }
}
