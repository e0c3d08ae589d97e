package app.masterdata.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for GetCountry, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class GetCountry_Factory implements Factory<GetCountry> {
    private final Provider<? extends app.masterdata.country.CountryRepository> p0Provider;

    public GetCountry_Factory(Provider<? extends app.masterdata.country.CountryRepository> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public GetCountry get() {
        return newInstance(p0Provider.get());
    }

    public static GetCountry_Factory create(Provider<? extends app.masterdata.country.CountryRepository> p0Provider) {
        return new GetCountry_Factory(p0Provider);
    }

    public static GetCountry newInstance(app.masterdata.country.CountryRepository p0) {
        return new GetCountry(p0);
    }
}
