/*
 * Lists the kinds of check-in time window, each with its analytics label.
 */
package reservation.checkin.analytics

enum class CheckinTimeType(val analyticsName: String) {
    AIRPORT("airport early checkin time"),
    EARLY_CHECKIN("early checkin time"),
    CHECKIN_TIME("checkin time")
}
