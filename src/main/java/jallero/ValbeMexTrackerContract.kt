/*
 * Declares the analytics calls for the add-extras flow: a screen view, cart add and remove,
 * purchase, brand setup and check-in extras. Reservation ids may be null throughout.
 */
package jallero

import app.checkin4.Reservation
import app.checkin4.ReservationExtra
import app.hotel4.Hotel
import com.ralretia.app.domain.reservation.model.keep.ReservationID

interface ValbeMexTrackerContract {

    fun showAddExtras(relation: Reservation.GuestRelation)

    fun trackPurchase(reservationId: ReservationID?)

    fun trackAddToCart(reservationExtra: ReservationExtra, reservationId: ReservationID?)

    fun trackRemoveFromCart(reservationExtra: ReservationExtra, reservationId: ReservationID?)

    fun setBrandInfo(hotel: Hotel?)

    fun trackCheckinExtras(changesMade: Boolean, checkinIsOpen: Boolean?)

}
