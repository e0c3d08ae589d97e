/*
 * Reads the code from CountryCodeProvider on each call and looks it up through GetCountry, so the
 * result stays nullable like GetCountry's.
 */
package app.masterdata.usecase

import app.masterdata.country.CountryCodeProvider
import app.tresult.TResult
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

class GetCurrentCountry(
    private val localeRepository: CountryCodeProvider,
    private val getCountry: GetCountry
) {
    suspend operator fun invoke(): TResult<Country?> {
        return getCountry(localeRepository.countryCode)
    }
}
