package app.checkin.kiosk

// Defaults are localization keys, resolved later through CheckinKeyCardKioskTextSource.
data class CheckinKeyCardKioskText(
    val title: String = "create_keycard.checkin_failed.title",
    val body: String = "create_keycard.checkin_failed.body",
    val ambassadorTitle: String = "create_keycard.checkin_failed.ask_ambassador.title",
    val ambassadorBody: String = "create_keycard.checkin_failed.ask_ambassador.body",
    val button: String = "create_keycard.checkin_failed.button_title",
)
