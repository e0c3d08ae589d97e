/*
 * Describes which room access modes a hotel offers, naming the mode that is missing.
 */
package reservation.checkin.analytics

enum class RoomKeyState(val analyticsName: String) {
    AVAILABLE("available"),
    UNAVAILABLE("unavailable"),
    MOBILE_KEY_UNAVAILABLE("mobileKeyUnavailable"),
    KEY_CARD_UNAVAILABLE("keycardUnavailable")
}
