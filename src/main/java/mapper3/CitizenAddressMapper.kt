/*
 * Converts stored home and invoice address entities into the domain Address and resolves each
 * country code through the country repository. Both public mappers use one private lookup, so each
 * address that has a code costs one repository call. A failed lookup is logged and leaves country
 * null, so the address mapping itself never fails.
 */
package mapper3

import app.masterdata.country.CountryRepository
import app.tresult.getOrNull
import app.tresult.onFailure
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileHomeAddressEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileInvoiceAddressEntity
import com.ralretia.app.domain.citizen.model.keep.Address
import app.logger.Logger

class CitizenAddressMapper(private val countryRepository: CountryRepository) {

    /**
     * Any failure is logged and then turned into null, so callers get a missing country instead of
     * an error.
     */
    private suspend fun getResidenceCountry(countryCode: String): Country? =
        countryRepository.getCountry(countryCode)
            .onFailure { Logger.errorLogger.e(it) }
            .getOrNull()

    /**
     * addressLine2 is always null because the entity's only line goes to addressLine1.
     */
    suspend fun mapHomeAddress(address: ProfileHomeAddressEntity): Address = address.run {
        Address(
            city = city,
            state = region,
            addressLine1 = addressLine1,
            addressLine2 = null,
            zipCode = postalCode,
            country = countryCode?.let { getResidenceCountry(it) }
        )
    }

    suspend fun mapInvoiceAddress(address: ProfileInvoiceAddressEntity): Address = address.run {
        Address(
            city = city,
            state = region,
            addressLine1 = addressLine1,
            addressLine2 = null,
            zipCode = postalCode,
            country = countryCode?.let { getResidenceCountry(it) }
        )
    }
}
