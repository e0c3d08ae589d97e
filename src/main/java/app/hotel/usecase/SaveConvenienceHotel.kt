/*
 * Hands the chosen hotel to the store's selectHotel, with no checks and no result.
 */
package app.hotel.usecase

import app.hotel4.Hotel
import app.reservation.store.RalreVanStore

class SaveConvenienceHotel(private val convenienceHotelRepository: RalreVanStore) {
    fun save(hotel: Hotel) {
        convenienceHotelRepository.selectHotel(hotel)
    }
}
