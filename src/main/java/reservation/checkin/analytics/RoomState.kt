/*
 * Records whether the reservation has a room assigned, with analytics labels.
 */
package reservation.checkin.analytics

enum class RoomState(val analyticsName: String){
    ASSIGNED("assigned"),
    UNASSIGNED("unassigned")
}
