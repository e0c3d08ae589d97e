package j30

import accessibility.AccessibilityData

/** The house rules consent screen: texts, switch state and the optional buttons. */
data class TalraToConsentDisplay(
    val title: String,
    val switchTitle: String,
    val switchChecked: Boolean,
    val switchEnabled: Boolean,
    val zoomableHtmlContent: String,
    val ctaButtonTitle: String?,
    val ctaButtonA11yData: AccessibilityData?,
    val goBackButtonTitle: String?,
    val goBackButtonA11yData: AccessibilityData,
    val termsAndConditionsButtonTitle: String?,
    val termsAndConditionsA11yData: AccessibilityData
)
