/*
 * Lists the four actions a key card button can trigger.
 */
package app.checkin.keycard

enum class KeyCardAction {
    NFC,
    RETRY_SCAN,
    EXIT,
    RETRY_SUBMIT
}
