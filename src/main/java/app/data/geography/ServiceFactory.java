package app.data.geography;

import app.datasource.CountryRepository;

/**
 * Builds a new CountryDataRepository on every get(), from the master-data and cache repositories
 * in that order.
 */
public final class ServiceFactory implements j31.b_2<CountryDataRepository> {
    private final u51.a_2<CountryRepository> countryMasterDataRepository;

    /**
     * Fully qualified because the simple name CountryRepository already refers to the imported
     * app.datasource type.
     */
    private final u51.a_2<app.data.local.CountryRepository> countryCacheRepository;

    public ServiceFactory(u51.a_2<CountryRepository> countryMasterDataRepository,
                                      u51.a_2<app.data.local.CountryRepository> countryCacheRepository) {
        this.countryMasterDataRepository = countryMasterDataRepository;
        this.countryCacheRepository = countryCacheRepository;
    }

    public static ServiceFactory create(
            u51.a_2<CountryRepository> countryMasterDataRepository,
            u51.a_2<app.data.local.CountryRepository> countryCacheRepository) {
        return new ServiceFactory(countryMasterDataRepository, countryCacheRepository);
    }


  public static CountryDataRepository newInstance(
          CountryRepository countryMasterDataRepository,
          app.data.local.CountryRepository countryCacheRepository) {
        return new CountryDataRepository(countryMasterDataRepository, countryCacheRepository);
    }

    @Override
    public CountryDataRepository get() {
        return newInstance(
                countryMasterDataRepository.get(),
                countryCacheRepository.get());
    }
}
