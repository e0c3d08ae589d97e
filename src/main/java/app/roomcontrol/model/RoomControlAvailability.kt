/*
 * Holds a hotel code and a room number as one value.
 */
package app.roomcontrol.model

data class RoomControlAvailability(
    val hotelCode: String,
    val roomNumber: String
)
