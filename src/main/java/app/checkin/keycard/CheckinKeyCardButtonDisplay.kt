/*
 * Pairs a key card button's label and accessibility text with its action.
 */
package app.checkin.keycard

data class CheckinKeyCardButtonDisplay(
    val title: String,
    val action: KeyCardAction,
    val accessibilityAction: String
)
