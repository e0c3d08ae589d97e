/*
 * Keeps the most recently selected hotel in memory; observeHotel returns it as a success, or as a
 * failure holding a NullPointerException until selectHotel has been called.
 */
package app.convenience.alert

import app.hotel4.Hotel
import app.reservation.store.RalreVanStore
import app.tresult.TResult

class HotelStoreImpl() : RalreVanStore {
    private var hotel: Hotel? = null

    override fun selectHotel(hotel: Hotel): Unit {
        this.hotel = hotel
    }

    override fun observeHotel(): TResult<Hotel> {
        hotel?.let {
            return TResult.success(it)
        }
        return TResult.failure(NullPointerException())
    }
}
