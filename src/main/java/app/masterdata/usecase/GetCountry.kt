/*
 * Looks up one country by code through the repository. A null country inside the result is passed
 * to the caller unchanged.
 */
package app.masterdata.usecase

import app.masterdata.country.CountryRepository
import app.tresult.TResult
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

class GetCountry(private val countryRepository: CountryRepository) {
    suspend operator fun invoke(countryCode: String): TResult<Country?> {
        return countryRepository.getCountry(countryCode)
    }
}
