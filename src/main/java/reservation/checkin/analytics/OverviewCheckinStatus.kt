/*
 * Lists the check-in stages of a stay shown on the reservation overview, each with an analytics
 * label.
 */
package reservation.checkin.analytics

enum class OverviewCheckinStatus(val analyticsName: String){
    NOT_DAY_OF_ARRIVAL("not day of arrival"),
    TOO_EARLY("too early"),
    CHECKIN_OPEN("checkin open"),
    IN_HOUSE("in house"),
    POST_STAY("post stay")
}
