/*
 * Supplies hotel rooms, either for one reservation or for a whole hotel, from a lazily obtained
 * reservation API, mapped with the hotel's room-control features. Each path wraps the network call
 * in safeRunAsync and the mapping in runCatching, joined by flatMap, so a failure in either step
 * gives a failed TResult.
 */
package ralbelor.identityupload

import app.checkin4.ReservationDetails
import app.common.extension.onSuccessConcurrently
import app.data.local.HotelRoomRepository
import app.domain.hotel.HotelRoom
import app.hotel4.HotelDetails
import app.reservation.api.HotelSearchService
import app.tresult.TResult
import app.tresult.flatMap
import app.tresult.runCatching
import app.tresult.safeRunAsync
import reservation.api.ReservationService
import reservation.api.ReservationServiceProvider
import reservation.mapper.RoomItemMapper

class RalbelorReservationRoomDataRepository(
    apiProvider: ReservationServiceProvider,
    private val reservationRoomMapper: RoomItemMapper,
    private val cache: HotelRoomRepository,
) : HotelSearchService {

    /**
     * The provider is asked for the service only on first use, not at construction.
     */
    private val apiService: ReservationService by lazy { apiProvider.getReservationService() }

    override suspend fun getRoomsForReservation(details: ReservationDetails): TResult<List<HotelRoom>> {
        return TResult.safeRunAsync { apiService.getAvailableRooms(details.reservation.identifier.ID) }
            .flatMap {
                TResult.runCatching {
                    // A null API response yields an empty list rather than a failure.
                    it?.let { reservationRoomMapper.mapVciRoomItems(it.rooms, details.hotelDetails.roomControlConfiguration.features) } ?: emptyList()
                }
        }
    }

    // Cached rooms are served directly; otherwise they are fetched and then stored in the cache.
    override suspend fun getRoomsForHotel(hotel: HotelDetails): TResult<List<HotelRoom>> {
        // Any non-null cached list, even an empty one, counts as a hit.
        return cache.getRoomsByHotelCode(hotel.hotel.code)
            ?.let { TResult.success(it) }
            ?: TResult.safeRunAsync { apiService.getHotelRooms(hotel.hotel.code) }.flatMap {
                TResult.runCatching {
                    it?.let { reservationRoomMapper.mapRoomItems(it, hotel.roomControlConfiguration.features) } ?: emptyList()
                }
            }.onSuccessConcurrently {
                cache.saveRooms(it, hotel.hotel.code)
            }
    }

}
