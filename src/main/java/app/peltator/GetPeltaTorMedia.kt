/*
 * Loads mood configurations for the reservation's hotel and assigned room, with a null room passed
 * as an empty string, only when the IPTV supplier is NEVAYAGOODBITS. Any other supplier yields a
 * failed result carrying NotImplementedError, with no call made.
 */
package app.peltator

import app.checkin4.ReservationDetails
import app.hotel4.IptvSupplier
import app.mood.MoodConfig
import app.tresult.TResult
import hotel.room.ReservationApi

class GetPeltaTorMedia(private val peltaTorMediaRepository: ReservationApi) {


    suspend fun fetchPeltaTorMedia(
        details: ReservationDetails,
    ): TResult<List<MoodConfig>> {

        val iptv = details.hotelDetails.roomControlConfiguration.mediaOptions

        return if (iptv.iptvSupplier == IptvSupplier.NEVAYAGOODBITS) {
            peltaTorMediaRepository.getMoodsConfig(
                details.hotelDetails.hotel.code,
                details.assignedRoom.orEmpty()
            )
        } else {
            TResult.failure(NotImplementedError())
        }
    }

}
