/*
 * Pairs reservation details with the rooms available now and the rooms from previous stays.
 */
package hotel.reservation

import app.checkin4.ReservationDetails
import app.domain.hotel.HotelRoom

data class ReservationWithAvailableRooms(
    val details: ReservationDetails,
    val availableRooms: List<HotelRoom>,
    val previousStayedRooms: List<HotelRoom>,
)
