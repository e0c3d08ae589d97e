/*
 * Lists why check-in is or is not offered, each value paired with the free-text label sent to
 * analytics.
 */
package reservation.checkin.analytics

enum class CheckinAvailabilityReason(val analyticsName: String) {
    WIFI("wifi"),
    NEAR_HOTEL("near hotel"),
    IN_HOTEL("in hotel"),
    NOT_NEAR_ANYWHERE("anywhere not near"),
    NO_LOCATION_ANYWHERE("anywhere no location sharing"),
    ROOM_ASSIGNED("room assigned"),
    NOT_NEAR("not near"),
    NO_LOCATION("no location sharing"),
    NO_ROOMS_WIFI("not enough rooms wifi"),
    NO_ROOMS_IN_HOTEL("not enough rooms in hotel"),
    /**
     * This label is produced both for the NOT_AVAILABLE_NO_ROOMS availability result and for the
     * near-hotel room shortage flag.
     */
    NO_ROOMS_NEAR_HOTEL("not enough rooms near hotel"),
    ROOM_NOT_VCI("assigned room not vci"),
    HOTEL_CHECKIN_DISABLED("hotel checkin disabled")
}
