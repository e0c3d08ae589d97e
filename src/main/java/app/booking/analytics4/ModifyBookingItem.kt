/*
 * Lists the changeable booking items, each with the string value sent to analytics.
 */
package app.booking.analytics4

enum class ModifyBookingItem(val analyticsValue: String) {
    DATES("date_change"),
    GUESTS("guests_change")
}
