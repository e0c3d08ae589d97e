/*
 * Sends check-in overview analytics. Landing screens go through the role tracker and errors go to
 * the general tracker. The overview event goes to the general tracker with details, category and
 * role, and to the second tracker with only the hotel code. The private helpers turn the
 * reservation relation and the room-claim availability into label strings.
 */
package app.checkin.tracking

import app.analytics.Tracker
import app.analytics5.AnalyticsTracker
import app.checkin4.CheckinOverviewTrackerObject
import app.checkin4.Reservation.GuestRelation
import app.checkin3.IsRoomClaimAvailable.ClaimAvailability
import app.obletec.RoleTracking

class CheckinOverviewTracker(
        private val tracker: Tracker,
        private val appFlyerEventRepository: AnalyticsTracker,
        private val screenTracker: RoleTracking
) : CheckinOverviewTracking{

    override fun trackLanding(relation: GuestRelation) {
        screenTracker.trackRole(
                "Checkin - landing",
                "checkinOverviewFragment",
                relation
        )
    }

    override fun trackError(error: String) {
        tracker.trackEvent(
                "flow_error",
                mapOf("category" to "general", "text" to error))
    }

    override fun trackOverview(trackerObject: CheckinOverviewTrackerObject) {
        tracker.trackEvent(
            "checkin_overview",
            buildTrackingParams(trackerObject))

        appFlyerEventRepository.trackEvent("checkin_overview", mapOf("hotel" to trackerObject.hotelCode))
    }

    private fun buildTrackingParams(trackerObject: CheckinOverviewTrackerObject): Map<String, String> {
        val details = detailsLabel(trackerObject)
        // When the availability has no label, the details key is left out rather than sent empty.
        // For example, GUEST_PRIMARY with AVAILABLE_WIFI and check-in closed gives details
        // dayOfArrival and role primary guest.
        return if (details != null) {
            mapOf(
                "details" to details,
                "category" to trackerObject.location.analytics,
                "role" to roleLabel(trackerObject.relation))
        } else mapOf(
                "category" to trackerObject.location.analytics,
                "role" to roleLabel(trackerObject.relation))
    }

    /**
     * Any relation other than the three listed maps to unknown role.
     */
    private fun roleLabel(relation: GuestRelation): String {
        return when(relation) {
            GuestRelation.BOOKER -> "booker"
            GuestRelation.GUEST_PRIMARY -> "primary guest"
            GuestRelation.GUEST_SECONDARY -> "second guest"
            else -> "unknown role"
        }
    }

    /**
     * Any availability not listed returns null, which drops the details key from the parameters.
     */
    private fun detailsLabel(trackerObject: CheckinOverviewTrackerObject): String? {
        return when(trackerObject.result.result) {
            // All four available cases share one label, split only by whether check-in is open.
            ClaimAvailability.AVAILABLE_WIFI,
            ClaimAvailability.AVAILABLE_NEAR,
            ClaimAvailability.AVAILABLE_ANYWHERE,
            ClaimAvailability.AVAILABLE_IN_HOTEL -> if(trackerObject.isCheckinOpen) "checkInOpen" else "dayOfArrival"
            ClaimAvailability.NOT_AVAILABLE_DUPLICATE_GUESTS -> "isMultiRoom"
            ClaimAvailability.NOT_AVAILABLE_WRONG_STATUS -> "roomNotVCI"
            ClaimAvailability.NOT_AVAILABLE_WRONG_TIME -> "notDayOfArrival"
            ClaimAvailability.NOT_AVAILABLE_NOT_GUEST -> "notAGuest"
            else -> null
        }
    }

    companion object {}
}
