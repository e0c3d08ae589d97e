package app.checkin.qrcode

/**
 * Localization keys of the room key accessibility landing actions.
 */
data class RoomKeyAccessibilityLandingActions(
    val continueAction: String = "accessibility.create_keycard.landing.continue.action",
    val noCardAction: String = "accessibility.create_keycard.landing.no_keycard.action",
    val mobileKeyAction: String = "accessibility.create_keycard.landing.mobile_key.action"
)
