/*
 * Where the user was relative to the hotel, each value paired with a fixed analytics label;
 * CheckinOverviewTrackerObject stores one as location.
 */
package app.checkin4

enum class TrackingLocation(val analytics: String) {
    WIFI(analytics = "wifi"),
    IN_HOTEL(analytics = "in_hotel"),
    NEAR_HOTEL(analytics = "near hotel"),
    ANYWHERE_NOT_NEAR(analytics = "anywhere not near"),
    ANYWHERE_NO_LOCATION_SHARING(analytics = "anywhere no location sharing"),
    NOT_NEAR(analytics = "not near"),
    NO_LOCATION_SHARING(analytics = "no location sharing")
}
