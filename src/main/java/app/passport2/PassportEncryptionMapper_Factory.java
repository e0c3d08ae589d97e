package app.passport2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassportEncryptionMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PassportEncryptionMapper_Factory implements Factory<PassportEncryptionMapper> {
    private final Provider<? extends app.data.geography.CountryDataRepository> p0Provider;

    public PassportEncryptionMapper_Factory(Provider<? extends app.data.geography.CountryDataRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public PassportEncryptionMapper get() {
        return newInstance(p0Provider.get());
    }

    public static PassportEncryptionMapper_Factory create(Provider<? extends app.data.geography.CountryDataRepository> p0Provider) {
        return new PassportEncryptionMapper_Factory(p0Provider);
    }

    public static PassportEncryptionMapper newInstance(app.data.geography.CountryDataRepository p0) {
        return new PassportEncryptionMapper(p0);
    }
}
