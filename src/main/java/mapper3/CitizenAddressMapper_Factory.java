package mapper3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CitizenAddressMapper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class CitizenAddressMapper_Factory implements Factory<CitizenAddressMapper> {
    private final Provider<? extends app.masterdata.country.CountryRepository> p0Provider;

    public CitizenAddressMapper_Factory(Provider<? extends app.masterdata.country.CountryRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public CitizenAddressMapper get() {
        return newInstance(p0Provider.get());
    }

    public static CitizenAddressMapper_Factory create(Provider<? extends app.masterdata.country.CountryRepository> p0Provider) {
        return new CitizenAddressMapper_Factory(p0Provider);
    }

    public static CitizenAddressMapper newInstance(app.masterdata.country.CountryRepository p0) {
        return new CitizenAddressMapper(p0);
    }
}
