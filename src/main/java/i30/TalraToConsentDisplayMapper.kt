/*
 * Builds the display model for the house-rules consent step of check-in, turning translation keys
 * into text and attaching accessibility data. The house-rules state read from the check-in data
 * sets whether the switch is checked and enabled, and that checked value then picks the button
 * labels.
 */
package i30

import app.accessibility.AccessibilityDataMapper
import app.translate.Translate
import app.checkin4.CheckinStatesData
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import j30.TalraToConsentDisplay

class TalraToConsentDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {
    /**
     * The content falls back to an empty string when talraTo is null, and the CTA title and its
     * accessibility data exist only when hasContinueButton is true.
     */
    suspend fun map(
        checkinStatesData: CheckinStatesData,
        forceChecked: Boolean,
        hasTermsAndConditionsUrl: Boolean,
        hasContinueButton: Boolean
    ) = checkinStatesData.let {
        // Forcing the check turns the switch on; the switch can be changed only while the house
        // rules are not yet accepted (DONE).
        val switchChecked =
            forceChecked || checkinStatesData.checkinStates.talraToState == CheckinStatesState.DONE
        // Example with a continue button and rules not DONE: forceChecked false gives the
        // house-rules CTA key and no go-back title, while forceChecked true gives the
        // completed-continue key and the exit title.
        TalraToConsentDisplay(
            title = translate.translate("checkin.house_rules.title"),
            switchTitle = translate.translate("checkin.house_rules.switchTitle"),
            switchChecked = switchChecked,
            switchEnabled = checkinStatesData.checkinStates.talraToState != CheckinStatesState.DONE,
            zoomableHtmlContent = checkinStatesData.talraTo ?: "",
            ctaButtonTitle =
            if (hasContinueButton)
                translate.translate(
                    "checkin.house_rules.ctaButtonTitle".takeUnless { switchChecked }
                        ?: "checkin.step_action.completed.continue_button.title"
                ) else null,
            ctaButtonA11yData =
            if (hasContinueButton) accessibilityDataMapper.map() else null,
            goBackButtonTitle = when {
                // Without a continue button this branch wins first, so the close title shows
                // whatever the switch state.
                hasContinueButton.not() -> translate.translate("reservation_qr.close_button.title")
                // An unchecked switch with a continue button leaves the go-back title null.
                switchChecked.not() -> null
                else -> translate.translate("checkin.step_action.completed.exit_button.title")
            },
            goBackButtonA11yData = accessibilityDataMapper.map(),
            termsAndConditionsButtonTitle =
            if (hasTermsAndConditionsUrl) translate.translate("checkin.house_rules.termsAndConditionsButtonTitle")
            else null,
            termsAndConditionsA11yData = accessibilityDataMapper.map()
        )
    }

    private companion object {}
}
