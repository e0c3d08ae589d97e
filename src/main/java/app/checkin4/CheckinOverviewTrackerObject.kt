/*
 * Immutable snapshot of check-in flags, tracking location, hotel code, guest relation and
 * room-claim result, stored in CheckinStatesData as trackerInformation.
 */
package app.checkin4

import app.checkin3.IsRoomClaimAvailable.RoomClaimResultData

data class CheckinOverviewTrackerObject(
    val isDayOfArrival: Boolean,
    val isCheckinOpen: Boolean,
    val location: TrackingLocation,
    val hotelCode: String,
    val relation: Reservation.GuestRelation,

    val result: RoomClaimResultData,

    val shouldShowGuarantee: Boolean,
    val hasOpenBalance: Boolean,
    val shouldScanId: Boolean,
    val hasScannedId: Boolean,
    val hasNfc: Boolean

)
