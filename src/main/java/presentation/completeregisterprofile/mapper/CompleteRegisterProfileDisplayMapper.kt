/*
 * Builds the text shown on the profile-completion form by looking up fixed translation keys and
 * packing them into a CompleteRegisterProfileDisplay. Each map call first asks the accessibility
 * checker whether a screen reader is on, then fetches all strings through translate, choosing the
 * title and button keys by the login action.
 */
package presentation.completeregisterprofile.mapper

import app.accessibility2.AccessibilityChecker
import app.translate.Translate
import login.display.LoginAction
import profile.form.CompleteRegisterProfileDisplay

class CompleteRegisterProfileDisplayMapper(
    private val translate: Translate,
    private val isScreenReaderOn: AccessibilityChecker,
) {

    suspend fun map(type: LoginAction): CompleteRegisterProfileDisplay {
        // The local shadows the constructor property, so the checker is reached through this; it
        // is queried once per call and the result drives only the country hint.
        val isScreenReaderOn = this.isScreenReaderOn.isEnabled()

        val firstNamePlaceholder = translate.translate("complete_profile.firstname.placeholder")
        val lastNamePlaceholder = translate.translate("complete_profile.lastname.placeholder")
        val cityPlaceholder = translate.translate("complete_profile.city.placeholder")
        val emailPlaceholder = translate.translate("complete_profile.email.placeholder")
        val phoneNumberPlaceholder = translate.translate("complete_profile.phonenumber.placeholder")
        // The country placeholder is left out while a screen reader is active
        val placeHolderCountry = if (isScreenReaderOn) {
            null
        } else {
            translate.translate("complete_profile.country.placeholder")
        }
        // Only LoginAction.NEW_ACCOUNT picks the register title; any other action, such as a
        // returning login, falls back to the generic profile title.
        val screenTitle = translate.translate(if (type == LoginAction.NEW_ACCOUNT) "complete_profile.register.screen_title" else "complete_profile.screen_title")
        val screenDescription = translate.translate("complete_profile.register.screen_description")
        val screenDescriptionCity = translate.translate("complete_profile.screen_description_city")
        // The same NEW_ACCOUNT test selects the submit label, so title and button always change
        // together.
        val submitButton = translate.translate(if (type == LoginAction.NEW_ACCOUNT) "login_fallback.register" else "complete_profile.submit_button")
        val gdprConsentText = translate.translate("privacy_statement.consent.text")
        val gdprLinkText = translate.translate("privacy_statement.link_text")
        val termsConditionsLinkText = translate.translate("terms_conditions.link_text")

        // countryHint is the only field that can be null here; every other field holds a
        // translated string.
        return CompleteRegisterProfileDisplay(
            firstNameHint = firstNamePlaceholder,
            lastNameHint = lastNamePlaceholder,
            cityHint = cityPlaceholder,
            emailHint = emailPlaceholder,
            phoneNumberHint = phoneNumberPlaceholder,
            countryHint = placeHolderCountry,
            title = screenTitle,
            description = screenDescription,
            descriptionCity = screenDescriptionCity,
            submitButton = submitButton,
            gdprConsentText = gdprConsentText,
            gdprLinkText = gdprLinkText,
            termsConditionsLinkText = termsConditionsLinkText
        )
    }

    companion object
}
