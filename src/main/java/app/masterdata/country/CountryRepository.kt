/*
 * Suspending lookups of all countries or of one by code, each wrapped in a TResult.
 */
package app.masterdata.country

import app.tresult.TResult
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

interface CountryRepository {

    suspend fun getCountries(): TResult<List<Country>>

    suspend fun getCountry(countryCode: String): TResult<Country>
}
