/*
 * Loads the country list from the master data API in the user's language. The language tag is
 * resolved first. The API call runs inside TResult.safeRunAsync, and the result is mapped through
 * CountryMapper. Entities the mapper turns into null are dropped.
 */
package countries

import app.country.mapper.CountryMapper
import app.datasource.CountryRepository
import app.language2.GetUserLocale
import app.tresult.TResult
import app.tresult.mapAsync
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import masterdata.MasterDataApiProvider

/**
 * The countries from master data, in the user's language; entries that the mapper rejects are
 * left out.
 */
class CountryDataRepository(
    private val mapper: CountryMapper,
    private val getUserLocale: GetUserLocale,
    apiProvider: MasterDataApiProvider,
) : CountryRepository {

    /**
     * The API is obtained on the first getCountries call and reused afterwards.
     */
    private val apiLazy = lazy { apiProvider.getMasterDataApi() }

    override suspend fun getCountries(): TResult<List<Country>> {
        // This lookup runs outside the safeRunAsync block.
        val language = getUserLocale.resolveLanguageTag()
        return TResult.safeRunAsync { apiLazy.value.getCountries(language) }
            .mapAsync { entities -> entities.mapNotNull { mapper.toCountry(it) } }
    }
}
