/*
 * Check-in options, each paired with a readable code string.
 */
package app.hotel4

enum class CheckinOption(val code: String) {
    ON_HOTEL_WIFI("Guest On Hotel Wifi"),
    CHECKIN_ANYWHERE("Checkin Anywhere")
}
