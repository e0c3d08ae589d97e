/*
 * Turns a Passport read from a document chip into the input entity for passport encryption. map
 * loads the country list once, up front, and uses it to turn three-letter ISO codes into
 * two-letter codes and Italian country ids. It also reshapes dates into dashed form, normalises
 * gender and derives the document type. The other fields are copied across, and null text becomes
 * an empty string.
 */
package app.passport2

import app.data.geography.CountryDataRepository
import app.tresult.getOrThrow
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.data.privavan.model.PassportEncryptionInputEntity
import com.ralretia.app.domain.privavan.model.keep.Passport
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PassportEncryptionMapper(
    private val countryContentRepository: CountryDataRepository,
) {

    /**
     * Matches the ISO 3166-1 alpha-3 code without regard to case. first throws
     * NoSuchElementException when no country matches, so a null or unknown code fails the whole
     * mapping.
     */
    private fun List<Country>.findAlpha2Code(country: String?) =
        this.first { it.iso31661Alpha3.equals(country, ignoreCase = true) }.iso31661Alpha2

    /**
     * Uses the same alpha-3 match as findAlpha2Code, so it throws on a missing code in the same
     * way, but returns the Italian country id.
     */
    private fun List<Country>.findItalyCountryId(country: String?) =
        this.first { it.iso31661Alpha3.equals(country, ignoreCase = true) }
            .localizationItalyCountryId

    /**
     * Expects six digits, yyMMdd, and adds the century by hand. For example, "300115" is formatted
     * as "30-01-15", which becomes "2030-01-15".
     */
    private fun formatDate(input: String) =
        "20" + SimpleDateFormat("yy-MM-dd", Locale.ROOT).format(
            SimpleDateFormat("yyMMdd", Locale.ROOT).parse(input) as Date
        )

    /**
     * Accepts both the short and long spellings of gender and returns a single letter. Any other
     * value, including null, maps to null.
     */
    private fun mapGender(gender: String?): String? {
        return when (gender) {
            "M", "MALE" -> "M"
            "F", "FEMALE" -> "F"
            else -> null
        }
    }

    /**
     * Decides by the first letter of documentCode, ignoring case: "P" gives "PASS" and "I" gives
     * "ID". Any other code, or a null code, throws.
     */
    private fun getDocumentType(passport: Passport): String {
        return if (passport.documentCode?.startsWith("P", ignoreCase = true) == true) {
            "PASS"
        } else if (passport.documentCode?.startsWith("I", ignoreCase = true) == true) {
            "ID"
        } else {
            throw IllegalStateException()
        }
    }

    suspend fun map(passport: Passport): PassportEncryptionInputEntity {

        // getOrThrow turns a failed country lookup into an exception before any field is mapped.
        val countries = countryContentRepository.getCountries().getOrThrow()

        return with(passport) {
            PassportEncryptionInputEntity(
                GivenNames = firstName ?: "",
                Surname = lastName ?: "",
                DocumentNumber = documentNumber ?: "",
                DocumentType = getDocumentType(passport),
                DocumentIssuer = countries.findAlpha2Code(issuingState),
                Nationality = countries.findAlpha2Code(nationality),
                DocumentIssueDate = documentIssueDate?.let {
                    // Eight characters means a four-digit year, so "20190305" becomes "2019-03-05"
                    // without the century prefix.
                    if (it.length == 8) {
                        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(
                            SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(it) as Date
                        )
                    } else {
                        // Six-character dates take the two-digit year path through formatDate.
                        formatDate(it)
                    }
                },
                DocumentExpiryDate = dateOfExpiry.let { formatDate(it ?: "") },
                DateOfBirth = dateOfBirth ?: "",
                PlaceOfBirth = placeOfBirth,
                Gender = mapGender(gender),
                MunicipalityOfBirth = municipalityOfBirth?.name,
                MunicipalityOfBirthItalyId = municipalityOfBirth?.italyId,
                ProvinceOfBirthItalyId = municipalityOfBirth?.extra,
                CountryOfBirth = countryOfBirth?.code,
                CountryOfBirthItalyId = countryOfBirth?.italyId,
                CountryOfResidence = countryOfResidence?.code,
                CountryOfResidenceItalyId = countryOfResidence?.italyId,
                ProvinceOfResidenceItalyId = provinceOfResidence?.italyId,
                NationalityItalyId = countries.findItalyCountryId(nationality),
                DocumentIssuerItalyID = documentIssuerMunicipality?.italyId
                    ?: countries.findItalyCountryId(issuingState),
            )
        }
    }
}
