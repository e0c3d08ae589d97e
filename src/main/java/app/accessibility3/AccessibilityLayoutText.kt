/*
 * Holds back-button and step progress-bar accessibility texts; the defaults are unresolved keys
 * rather than display strings.
 */
package app.accessibility3

data class AccessibilityLayoutText(
    val backButtonLayoutLabel: String = "accessibility_general_back_button_label",
    val backButtonLayoutAction: String = "accessibility_general_back_button_action",
    val progressBarLayoutStepLabel: String = "accessibility.checkin.steps.label"
)
