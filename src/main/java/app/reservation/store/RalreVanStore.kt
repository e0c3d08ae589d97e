package app.reservation.store

import app.hotel4.Hotel
import app.tresult.TResult

/** Observes and updates the currently selected hotel. */
interface RalreVanStore {
    /**
     * Gives the selected hotel wrapped in a TResult, not bare.
     */
    fun observeHotel(): TResult<Hotel>

    fun selectHotel(hotel: Hotel)
}
