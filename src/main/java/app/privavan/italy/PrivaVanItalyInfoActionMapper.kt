/*
 * Builds the ordered list of Italy-info form actions for one passport. Gender, country of birth
 * and country of residence are always included, and three more are appended only when the matching
 * Italian check passes. The display mapper and the validator both call mapActions, so this list
 * decides which fields are shown and which are checked.
 */
package app.privavan.italy

import app.privavan.italy.info.PrivaVanItalyInfoAction
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import com.ralretia.app.domain.privavan.model.keep.Passport

class PrivaVanItalyInfoActionMapper {

    fun mapActions(passport: Passport): List<PrivaVanItalyInfoAction> {
        val actions = mutableListOf<PrivaVanItalyInfoAction>()
        actions.add(PrivaVanItalyInfoAction.GenderAction)
        actions.add(PrivaVanItalyInfoAction.CountryOfBirthAction)
        actions.add(PrivaVanItalyInfoAction.CountryOfResidenceAction)

        // A null country or a null code makes the comparison false, so the province step is
        // skipped rather than failing.
        val isCountryOfResidenceItalian = passport.countryOfResidence?.code?.isItaly() == true
        if (isCountryOfResidenceItalian) {
            actions.add(PrivaVanItalyInfoAction.ProvinceOfResidenceAction)
        }

        // Unlike residence and birth, issuingState is checked directly with isItaly, not through a
        // code property.
        val issuingStateItalian = passport.issuingState?.isItaly() == true
        if (issuingStateItalian) {
            actions.add(PrivaVanItalyInfoAction.DocumentIssuerAction)
        }

        val countryOfBirth = passport.countryOfBirth?.code?.isItaly() == true
        if (countryOfBirth) {
            actions.add(PrivaVanItalyInfoAction.MunicipalityOfBirthAction)
        }
        return actions
    }
}
