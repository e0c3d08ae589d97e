/*
 * Contract for loading the list of countries, wrapped in a TResult.
 */
package app.datasource

import app.tresult.TResult
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

interface CountryRepository {
    suspend fun getCountries(): TResult<List<Country>>
}
