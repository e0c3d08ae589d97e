/*
 * Returns the repository's country list as it is, in its TResult, with no filtering or sorting.
 */
package app.masterdata.usecase

import app.masterdata.country.CountryRepository
import app.tresult.TResult
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

class GetCountries(private val countryRepository: CountryRepository) {
    suspend operator fun invoke(): TResult<List<Country>> {
        return countryRepository.getCountries()
    }
}
