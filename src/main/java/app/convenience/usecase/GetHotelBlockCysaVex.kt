/*
 * Picks one hotel by trying sources in a fixed order: the convenience hotel fetch, then the hotel
 * on the given reservation, then the closest hotel, and last a configured fallback hotel. Each
 * source is asked only when the ones before it gave null, since every result is unwrapped with
 * getOrNull. The fallback needs two calls in sequence: the app constants first, then the full
 * hotel list, scanned for the configured code.
 */
package app.convenience.usecase

import app.config.AppConstantKeysUseCase
import app.hotel4.Hotel
import app.checkin4.Reservation
import app.hotel.usecase.FetchConvenienceHotels
import app.hotel2.HotelListUseCase
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.safeRunAsync
import domain.geography.usecase.GetClosestHotel

class GetHotelBlockCysaVex(
    private val getConvenienceCysaVex: FetchConvenienceHotels,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val getClosestHotel: GetClosestHotel,
    private val getHotels: HotelListUseCase,
) {
    suspend fun getCysaVex(
        reservation: Reservation?,
    ): Hotel? {
        val hotelResult =  getConvenienceCysaVex.fetch().getOrNull()
        if (hotelResult != null) {
            return hotelResult
        } else if(reservation?.hotel != null) {
            return reservation.hotel
        }

        var closestHotel = getClosestHotel.invoke().getOrNull()
        if (closestHotel != null){
            return closestHotel
        }

        // Reached only when all three earlier sources gave null, and the result can still be null.
        return getFallbackHotel()
    }

    // Looks up the hotel whose code is configured as fallback in the app constants.
    private suspend fun getFallbackHotel(): Hotel? {
        val constants = getAppConfigConstants.fetchAppConstants().getOrNull()
        // Without constants there is no code to match, so the hotel list is never fetched.
        if (constants != null) {
            return TResult.safeRunAsync {
                getHotels.fetchAll().getOrNull()?.firstOrNull {
                    // The first hotel whose hotelCode equals fallbackHotelCode wins. No match
                    // gives null.
                    it.hotelCode == constants.fallbackHotelCode
                }
            }.getOrNull()
        }
        return null
    }
}
