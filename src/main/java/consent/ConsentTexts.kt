package consent

/**
 * The spoken texts of the consent buttons and of the country fields on the complete-profile form:
 * each value is the translation key until the texts are loaded.
 */
data class ConsentTexts(
    val createButtonLabel: String = "accessibility.complete_profile.create_button",
    val privacyButtonLabel: String = "accessibility.complete_profile.privacy_button",
    val termsButtonLabel: String = "accessibility.complete_profile.terms_button",
    val countryCodeAccessibilityHint: String = "accessibility.complete_profile.country_code.hint",
    val countryAccessibilityHint: String = "accessibility.complete_profile.country.hint",
)
