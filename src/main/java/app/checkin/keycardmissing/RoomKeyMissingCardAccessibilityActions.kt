/*
 * Holds the two accessibility action strings for the missing-keycard screen; the defaults are keys
 * that the builder resolves.
 */
package app.checkin.keycardmissing

data class RoomKeyMissingCardAccessibilityActions(
    val continueButton: String = "accessibility.create_keycard.no_keycard.continue.action",
    val closeButton: String = "accessibility.create_keycard.no_keycard.close.action",
)
