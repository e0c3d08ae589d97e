/*
 * Holds the texts for the profile-completion form: field hints, title, descriptions, the submit
 * label and the consent and link texts. Only the country hint may be null.
 */
package profile.form

data class CompleteRegisterProfileDisplay(
    val firstNameHint: String,
    val lastNameHint: String,
    val cityHint: String,
    val emailHint: String,
    val phoneNumberHint: String,
    val countryHint: String?,
    val title: String,
    val descriptionCity: String,
    val description: String,
    val submitButton: String,
    val gdprConsentText: String,
    val gdprLinkText: String,
    val termsConditionsLinkText: String
)
