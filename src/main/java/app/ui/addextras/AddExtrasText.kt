/*
 * Holds the four texts of the check-in extras screen, each defaulting to a dotted key that a
 * builder later resolves.
 */
package app.ui.addextras

data class AddExtrasText(
    val acceptButton: String = "checkin_extras.save_button",
    val header: String = "checkin_extras.screen_title",
    val termsAndConditionsDescription: String = "checkin_extras.terms_and_conditions.description",
    val termsAndConditionsButton: String = "checkin_extras.terms_and_conditions.button"
)
