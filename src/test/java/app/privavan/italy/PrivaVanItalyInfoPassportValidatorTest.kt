/*
 * Tests which missing fields PrivaVanItalyInfoPassportValidator.filterIncomplete reports, as
 * PrivaVanItalyInfoAction values in a fixed order. Each case copies one scanned passport and
 * changes only the gender and the birth and residence countries.
 */
package app.privavan.italy

import app.privavan.italy.info.PrivaVanItalyInfoAction
import com.ralretia.app.domain.privavan.model.keep.ItalySelectableField
import com.ralretia.app.domain.privavan.model.keep.Passport
import org.junit.Assert.assertEquals
import org.junit.Test

class PrivaVanItalyInfoPassportValidatorTest {
    private val validator = PrivaVanItalyInfoPassportValidator(PrivaVanItalyInfoActionMapper())
    private val italy = ItalySelectableField("Italia", "100000100", "ITA")
    private val scanned = Passport("YA1234567", "P", null, null, "ita", "ITA", "900101", "300101", null, "MALE", "Anna", "Rossi")

    @Test
    fun `an Italian guest must give birth municipality and province of residence, not the issuer`() {
        // With Italy as both birth and residence country, the passport still lacks a province of
        // residence and a municipality of birth, listed in that order, and no action for the
        // issuing country appears.
        val missing = validator.filterIncomplete(scanned.copy(countryOfBirth = italy, countryOfResidence = italy))
        assertEquals(listOf(PrivaVanItalyInfoAction.ProvinceOfResidenceAction, PrivaVanItalyInfoAction.MunicipalityOfBirthAction), missing)
    }

    @Test
    fun `a field counts only once it has an Italian id, and a gender only when it is a known code`() {
        val france = ItalySelectableField("Francia", "", "FRA")
        // Gender X is not a known code and a null residence country counts as missing, while
        // France counts as a birth country once it has italyId 215.
        val missing = validator.filterIncomplete(scanned.copy(gender = "X", countryOfBirth = france.copy(italyId = "215"), countryOfResidence = null))
        assertEquals(listOf(PrivaVanItalyInfoAction.GenderAction, PrivaVanItalyInfoAction.CountryOfResidenceAction), missing)
    }
}
