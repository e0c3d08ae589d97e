/*
 * Reports check-in floor analytics over two channels with no shared state. Guest roles go to
 * RoleTracking under a fixed screen category and name. Floor choices go to Tracker as a
 * select_floor event.
 */
package app.tracking.checkinfloor

import app.analytics.Tracker
import app.checkin4.Reservation.GuestRelation as GuestRole
import app.domain.hotel.Intensity
import app.obletec.RoleTracking

class CheckinFloorTracker(private val tracker: Tracker, private val screenTracker: RoleTracking) :
    CheckinFloorTracking {

    companion object {
        private const val SCREEN_CATEGORY = "Select floor"
        private const val SCREEN_NAME = "CheckinFloorFragment"
        private const val EVENT_TRACK_FLOOR = "select_floor"
    }

    override fun trackFloorRelation(relation: GuestRole) {
        screenTracker.trackRole(SCREEN_CATEGORY, SCREEN_NAME, relation)
    }

    override fun trackFloorSelected(hotelRoomFloor: Intensity) {
        // The floor is sent under the key name, as its toString text.
        tracker.trackEvent(EVENT_TRACK_FLOOR, mapOf("name" to hotelRoomFloor.toString()))
    }
}
