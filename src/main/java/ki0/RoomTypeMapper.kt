/*
 * Maps the reservation's current room type to a chosen extra display item for the extras card.
 */
package ki0

import app.checkin4.ReservationDetails
import app.resources2.Strings
import reservation.display.ReservationDetailsExtraDisplay

class RoomTypeMapper {
    fun findCurrentRoomType(reservationDetails: ReservationDetails): ReservationDetailsExtraDisplay? {
        // Returns null when isA1KRoomType holds or when no room type has a matching code; the
        // first match wins.
        return if (reservationDetails.isA1KRoomType()) {
            null
        } else {
            reservationDetails.hotelDetails.roomTypes
                .find { it.code == reservationDetails.roomTypeCode }
                ?.let {
                    ReservationDetailsExtraDisplay(
                        name = it.name,
                        isChosen = true,
                        textStyle = Strings.CHOSEN
                    )
                }
        }
    }

}
