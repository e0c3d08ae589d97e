/*
 * Converts a country entity into the domain country model. It returns null when the name, the
 * calling code or either ISO code is missing.
 */
package app.country.mapper

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.base_app.shared_data.masterdata.country.model.CountryEntity

class CountryMapper() {

    suspend fun toCountry(countryEntity: CountryEntity): Country? = countryEntity.run {
        if (name == null) return null
        if (callingCode == null) return null
        if (iso31661Alpha2 == null) return null
        // The alpha-2 code is passed in two positions, and a missing localization id becomes an
        // empty string.
        return Country(
            name,
            callingCode,
            iso31661Alpha2,
            highlighted,
            1,
            iso31661Alpha2 ?: return null,
            iso31661Alpha3 ?: return null,
            localizationItalyCountryId ?: ""
        )
    }

}
