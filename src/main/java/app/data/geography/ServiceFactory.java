/*
 * Dagger factory that builds a CountryDataRepository from two different types, both named
 * CountryRepository: one from app.datasource and one from app.data.local. get() resolves each
 * provider once and hands both to newInstance, which invokes the constructor, so every call yields
 * a new repository.
 */
package app.data.geography;

import app.datasource.CountryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<CountryDataRepository> {
    private final Provider<CountryRepository> countryMasterDataRepository;

    /**
     * Written fully qualified because the imported CountryRepository already refers to the
     * app.datasource type; the two are separate types.
     */
    private final Provider<app.data.local.CountryRepository> countryCacheRepository;

    public ServiceFactory(Provider<CountryRepository> countryMasterDataRepository,
                                      Provider<app.data.local.CountryRepository> countryCacheRepository) {
        this.countryMasterDataRepository = countryMasterDataRepository;
        this.countryCacheRepository = countryCacheRepository;
    }

    public static ServiceFactory create(
            Provider<CountryRepository> countryMasterDataRepository,
            Provider<app.data.local.CountryRepository> countryCacheRepository) {
        return new ServiceFactory(countryMasterDataRepository, countryCacheRepository);
    }


  public static CountryDataRepository newInstance(
          CountryRepository countryMasterDataRepository,
          app.data.local.CountryRepository countryCacheRepository) {
        return new CountryDataRepository(countryMasterDataRepository, countryCacheRepository);
    }

    @Override
    public CountryDataRepository get() {
        // The app.datasource repository goes first and the local one second, matching the
        // constructor's parameter order.
        return newInstance(
                countryMasterDataRepository.get(),
                countryCacheRepository.get());
    }
}
