/*
 * Help topics, each with a string id and a separate analytics key.
 */
package app.help

enum class HelpTopic(val id: String, val analyticsKey: String) {
    RALRETIA("ralretia", "ralreTia"),
    BOOKINGCOM("bookingcom", "bookingcom"),
    EXPEDIA_HOTELSCOM("expedia_or_hotelscom", "expedia-or-hotels"),
    OTHER("booked_elsewhere", "other")
}
