package app.checkin.keycard

/**
 * action a key card button triggers, carried by CheckinKeyCardButtonDisplay.
 */
internal enum class KeyCardAction {
    NFC,
    RETRY_SCAN,
    EXIT,
    RETRY_SUBMIT
}
