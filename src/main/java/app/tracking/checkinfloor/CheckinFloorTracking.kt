/*
 * Contract for check-in floor analytics: the guest role and the chosen floor.
 */
package app.tracking.checkinfloor

import app.checkin4.Reservation.GuestRelation as GuestRole
import app.domain.hotel.Intensity

interface CheckinFloorTracking {

    fun trackFloorRelation(relation: GuestRole)

    fun trackFloorSelected(hotelRoomFloor: Intensity)
}
