/*
 * Reports which of a passport's expected Italy-info actions still lack a usable value. It asks
 * PrivaVanItalyInfoActionMapper for the actions that apply to this passport and keeps only those
 * whose data is missing, so fields that do not apply are never checked. The display mapper enables
 * its continue button when this result is empty.
 */
package app.privavan.italy

import app.gender.model.Gender
import app.privavan.italy.info.PrivaVanItalyInfoAction
import com.ralretia.app.domain.privavan.model.keep.Passport

class PrivaVanItalyInfoPassportValidator(private val privaVanItalyInfoActionMapper: PrivaVanItalyInfoActionMapper) {

    fun filterIncomplete(passport: Passport): List<PrivaVanItalyInfoAction> {
        val expectedActions = privaVanItalyInfoActionMapper.mapActions(passport)
        // mapNotNull keeps an action when its branch returns it and drops it on null. Because the
        // when has no else branch, adding a new action type requires a new branch here.
        return expectedActions.mapNotNull { action ->
            when (action) {
                is PrivaVanItalyInfoAction.GenderAction -> {
                    val gender = passport.gender
                    // A null gender, or any code other than the male and female ones, counts as
                    // incomplete.
                    if (gender != Gender.MALE.code && gender != Gender.FEMALE.code) {
                        action
                    }
                    else {
                        null
                    }
                }
                is PrivaVanItalyInfoAction.CountryOfResidenceAction -> {
                    // A selection counts as filled only when it carries an italyId; a missing
                    // selection, or one with a null id, marks the action as incomplete.
                    if (passport.countryOfResidence?.italyId == null) action else null
                }
                is PrivaVanItalyInfoAction.CountryOfBirthAction -> {
                    if (passport.countryOfBirth?.italyId == null) action else null
                }
                is PrivaVanItalyInfoAction.MunicipalityOfBirthAction -> {
                    if (passport.municipalityOfBirth?.italyId == null) action else null
                }
                is PrivaVanItalyInfoAction.ProvinceOfResidenceAction -> {
                    if (passport.provinceOfResidence?.italyId == null) action else null
                }

                // Document issuer is never reported as incomplete.

                is PrivaVanItalyInfoAction.DocumentIssuerAction -> null
                is PrivaVanItalyInfoAction.ContinueAction -> null
            }
        }
    }
}
