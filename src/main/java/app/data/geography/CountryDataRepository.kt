/*
 * Serves countries from a local cache, filling it from master data the first time. Both public
 * lookups go through the same provide step, so each call checks the cache before anything else.
 * getCountry picks one country from that list by its code.
 */
package app.data.geography

import app.common.extension.onSuccessConcurrently
import app.datasource.CountryRepository as CountryMasterDataBaseRepository
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.getOrThrow
import app.tresult.runCatching
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

class CountryDataRepository(
    private val countryMasterDataBaseRepository: CountryMasterDataBaseRepository,
    private val countryCacheRepository: app.data.local.CountryRepository,
) : app.masterdata.country.CountryRepository {
    // Cached countries first; otherwise load them from master data and store them in the cache
    private suspend fun provide(): TResult<List<Country>> {
        // Only a null from the cache falls through to master data. An empty cached list is
        // non-null, so it is returned as a success without reloading. The save runs only on a
        // successful master-data load, and failures are returned as they are.
        return countryCacheRepository.getAllCountries()
            ?.let { TResult.success(it) }
            ?: countryMasterDataBaseRepository.getCountries()
                .onSuccessConcurrently { countries ->
                    countryCacheRepository.saveCountries(countries)
                }
    }

    override suspend fun getCountries(): TResult<List<Country>> {
        return provide()
    }

    override suspend fun getCountry(countryCode: String): TResult<Country> {
        return TResult.safeRunAsync {
            // first throws when no country has the code. runCatching turns that into a failure,
            // and getOrThrow rethrows it, or any failure from provide, inside safeRunAsync.
            provide()
                .flatMap { countries -> TResult.runCatching { countries.first { it.countryCode == countryCode } } }
                .getOrThrow()
        }
    }
}
