/*
 * Enum of two check-in key modes, each carrying a fixed text code.
 */
package app.hotel4

enum class CheckInKeyMode(val code: String) {
    KEY_CARD("Allow Mobile Keycard"),
    MOBILE_KEY("Allow Mobile Phone")
}
