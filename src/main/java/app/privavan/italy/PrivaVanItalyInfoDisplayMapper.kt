/*
 * Turns a passport into the ItalyInfoState the screen renders: translated texts, one
 * ItalyInfoField per form input, a button flag and the caller's action handler. The optional
 * fields that appear follow the action list from PrivaVanItalyInfoActionMapper. The button is
 * enabled only when the validator reports nothing incomplete. Both collaborators call mapActions,
 * so each map call computes the action list twice. Every translation call suspends, so map must
 * run inside a coroutine.
 */
package app.privavan.italy

import app.gender.model.Gender
import app.privavan.italy.info.ItalyInfoField
import app.privavan.italy.info.ItalyInfoState
import app.privavan.italy.info.PrivaVanItalyInfoAction
import app.translate.Translate
import com.ralretia.app.domain.privavan.model.keep.ItalySelectableField
import com.ralretia.app.domain.privavan.model.keep.Passport

class PrivaVanItalyInfoDisplayMapper(
    private val translate: Translate,
    private val privaVanItalyInfoActionMapper: PrivaVanItalyInfoActionMapper,
    private val privaVanItalyInfoPassportValidator: PrivaVanItalyInfoPassportValidator,
) {

    suspend fun map(
        passport: Passport,
        actionHandler: (PrivaVanItalyInfoAction) -> Unit,
    ): ItalyInfoState {
        val expectedActions = privaVanItalyInfoActionMapper.mapActions(passport)
        val title = translate.translate("identity_verification.italy_info.title")
        val description = translate.translate("identity_verification.italy_info.description")
        val button = translate.translate("identity_verification.italy_info.button.continue")
        // filterIncomplete returns the actions still missing a value, so an empty list means every
        // applicable field is filled. For example, a passport with non-Italian birth and residence
        // countries needs only gender, country of birth and country of residence to be valid.
        val enableButton = privaVanItalyInfoPassportValidator.filterIncomplete(passport).isEmpty()

        val countryOfBirth = ItalyInfoField(
            label = translate.translate("identity_verification.italy_info.dropdown.country_of_birth.hint"),
            value = passport.countryOfBirth,
            action = PrivaVanItalyInfoAction.CountryOfBirthAction,
        )

        val countryOfResidence = ItalyInfoField(
            label = translate.translate("identity_verification.italy_info.dropdown.country_of_residence.hint"),
            value = passport.countryOfResidence,
            action = PrivaVanItalyInfoAction.CountryOfResidenceAction,
        )

        // An optional field is null when its action is absent from the list, so the state holds no
        // entry for it rather than an empty one.
        val documentIssuer = if (PrivaVanItalyInfoAction.DocumentIssuerAction in expectedActions) {
            ItalyInfoField(
                label = translate.translate("identity_verification.italy_info.dropdown.document_issuer.hint"),
                value = passport.documentIssuerMunicipality,
                action = PrivaVanItalyInfoAction.DocumentIssuerAction,
            )
        }
        else null

        val municipalityOfBirth = if (PrivaVanItalyInfoAction.MunicipalityOfBirthAction in expectedActions) {
            ItalyInfoField(
                label = translate.translate("identity_verification.italy_info.dropdown.municipality_of_birth.hint"),
                value = passport.municipalityOfBirth,
                action = PrivaVanItalyInfoAction.MunicipalityOfBirthAction,
            )
        }
        else null

        val provinceOfResidence = if (PrivaVanItalyInfoAction.ProvinceOfResidenceAction in expectedActions) {
            ItalyInfoField(
                label = translate.translate("identity_verification.italy_info.dropdown.province_of_residence.hint"),
                value = passport.provinceOfResidence,
                action = PrivaVanItalyInfoAction.ProvinceOfResidenceAction,
            )
        }
        else null

        // Gender is wrapped in an ItalySelectableField with the translated text first and the raw
        // code passed for both remaining arguments. If translateGender returns null, return@let
        // null leaves the field value empty, so the screen shows no selection.
        val gender = ItalyInfoField(
            label = translate.translate("identity_verification.italy_info.dropdown.gender.hint"),
            value = passport.gender?.let { ItalySelectableField(
                translateGender(it) ?: return@let null,
                it,
                it,
            ) },
            action = PrivaVanItalyInfoAction.GenderAction,
        )

        val note = translate.translate("identity_verification.italy_info.disclaimer.required_fields")

        // The action handler is stored unchanged in the state, together with all computed texts
        // and fields.
        val actions = ItalyInfoState(
            title = title,
            subtitle = description,
            countryOfBirth = countryOfBirth,
            countryOfResidence = countryOfResidence,
            provinceOfResidence = provinceOfResidence,
            gender = gender,
            municipalityOfBirth = municipalityOfBirth,
            documentIssuer = documentIssuer,
            note = note,
            buttonText = button,
            buttonEnabled = enableButton,
            onAction = actionHandler,
        )
        return actions
    }

    /**
     * Only the codes of Gender.MALE and Gender.FEMALE get a translated label; any other string
     * yields null, which the gender field treats as no value.
     */
    private suspend fun translateGender(gender: String): String? {
        return when (gender) {
            Gender.MALE.code -> translate.translate(Gender.MALE.translationKey)
            Gender.FEMALE.code -> translate.translate(Gender.FEMALE.translationKey)
            else -> null
        }
    }

    private companion object
}
