package app.roomusecase

import app.checkin4.Reservation
import app.domain.hotel.HotelRoom
import app.reservation.usecase2.GetReservationDetails
import app.reservation.usecase2.GetReservationOverviews
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.mapAsync

/**
 * Calculates the rooms that the user has stayed in the past (max 3) and are available for the reservation.
 *
 * 1. Get all reservations
 * 2. Filter only HISTORY reservations
 * 3. Keep only the same hotel as the reservation
 * 4. Sort by reservation checkoutdate descending
 * 5. Keep only max 3
 * 6. Get the reservation details based on the reservation identifier (to get the room number)
 * 7. Filter out the available rooms to keep only the recent stayed
 * 8. Keep only the distinct rooms
 */
class GetAvailableRecentStayedRooms constructor(
    private val getReservationOverviews: GetReservationOverviews,
    private val getReservationDetails: GetReservationDetails
) {

    suspend operator fun invoke(
        hotelCode: String,
        availableRooms: List<HotelRoom>
    ): TResult<List<HotelRoom>> {

        return getReservationOverviews.fetchOverviews()
            .mapAsync { overviews ->
                overviews.map {
                    it.reservations
                }.flatten()
                    .asSequence()
                    .filter {
                        // Only HISTORY reservations at the requested hotel count toward the three.
                        it.status == Reservation.ReservationStatus.HISTORY &&
                            it.hotel.code == hotelCode
                    }
                    .sortedWith(ReservationDateComparator())
                    .take(3)
                    .toList()
                    .map {
                        // A failed detail fetch or a missing assigned room gives null, which
                        // filterNotNull drops, so fewer than three rooms may come back.
                        getReservationDetails.getReservationDetails(it.identifier).getOrNull()?.assignedRoom
                    }
                    .map { roomNum ->
                        availableRooms.firstOrNull {
                            // Unavailable recent rooms drop out without older stays filling the
                            // gap, since take(3) already ran; distinctBy then keeps the most
                            // recent stay.
                            it.number == roomNum
                        }
                    }
                    .filterNotNull()
                    .distinctBy { it.number }
            }
    }

    /**
     * The arguments are swapped in compareValues, so later checkout dates sort first: checkouts on
     * days 5 and 9 sort as 9, 5.
     */
    class ReservationDateComparator : Comparator<Reservation> {
        override fun compare(reservationAfter: Reservation, reservationBefore: Reservation): Int = compareValues(
            reservationBefore.checkOutDateNoTime,
            reservationAfter.checkOutDateNoTime
        )
    }
}
