/*
 * Bundles one hotel's record with its descriptions, currency, IP addresses, room types, extra
 * services, source reservation system and its room control, check-in/out and breakfast settings.
 * Breakfast settings may be null. Its heroImage is stored apart from hotel.heroImage.
 */
package app.hotel4

import app.domain.hotel.HotelReservationExtraService
import app.domain.hotel.HotelRoomType
import app.media.model.MediaSource

data class HotelDetails(
    val hotel: Hotel,
    val shortDescription: String,
    val description: String?,
    val currencyCode: String,
    val ipAddresses: List<String>,
    val uniqueSellingPoints: List<Any>,
    val amenities: List<Any>,
    val roomTypes: List<HotelRoomType>,
    val heroImage: MediaSource.Static?,
    val roomControlConfiguration: HotelRoomControlConfiguration,
    val checkInOutConfiguration: HotelCheckInOutConfiguration,
    val breakfastConfiguration: HotelBreakfastConfiguration?,
    val reservationExtraServices: List<HotelReservationExtraService>,
    val reservationSourceSystem: ReservationSourceSystem,
)
