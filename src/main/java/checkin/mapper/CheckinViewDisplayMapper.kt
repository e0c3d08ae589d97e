/*
 * Turns a reservation with its available rooms into the photo items for check-in room selection.
 * Rooms are grouped by their view feature, and each group becomes one RoomItem built from that
 * feature. Alternative room types are then appended as RoomOption entries. A group gets mobile-key
 * text only when the caller's flag is set and ExcludedRoomChecker finds rooms outside the hotel's
 * excluded ranges.
 */
package checkin.mapper

import app.domain.hotel.HotelRoomFeature
import app.checkin4.ReservationDetails
import app.domain.hotel.HotelRoom
import app.domain.hotel.HotelRoomType
import app.hotel4.HotelDetails
import app.translate.Translate
import hotel.reservation.ReservationWithAvailableRooms
import photos.PhotoItem

class CheckinViewDisplayMapper(
    private val translate: Translate,
    private val mobileKeyRoomCheckMapper: ExcludedRoomChecker
) {
    private fun otherRoomTypes(current: String, roomTypes: List<HotelRoomType>): List<PhotoItem> {
        return roomTypes
            .filter { it.code != current }
            .map { it.toRoomTypeOption() }
    }

    private fun HotelRoomType.toRoomTypeOption() = PhotoItem.RoomOption(
        name = name,
        description = description,
        imageUrl = image?.url
    )

    /**
     * The translation is only looked up when supportsMobileKey is true; otherwise mobileKeyText
     * stays null.
     */
    private suspend fun HotelRoomFeature.mapView(supportsMobileKey: Boolean): PhotoItem.RoomItem {
        return PhotoItem.RoomItem(
            rooms = codes,
            roomType = name,
            description = description,
            imageUrl = image?.url,
            mobileKeyText = if (supportsMobileKey) translate.translate("checkin_select.mobilekey_support") else null,
        )
    }

    private fun hasExcludedRooms(hotel: HotelDetails?, rooms: List<HotelRoom>): Boolean {
        // With no hotel, configuration or excluded-range list, this returns false, so the group
        // shows no mobile-key text.
        val excludedRooms = hotel?.checkInOutConfiguration?.excludedRoomsForMobilePhoneAccess ?: return false
        return mobileKeyRoomCheckMapper.hasRoomsOutsideExclusion(rooms, excludedRooms)
    }

    // One item per distinct room view, followed by the other room types when the reservation allows it.
    suspend fun map(availableRooms: ReservationWithAvailableRooms, mobileKeySupported: Boolean): List<PhotoItem> {
        val details = availableRooms.details
        val hotel = details.hotelDetails
        val photos = availableRooms.availableRooms
            .groupBy { it.view }
            .values
            .map { viewRooms ->
                val supportsMobileKey = mobileKeySupported && hasExcludedRooms(hotel, viewRooms)
                // Rooms with a null view form their own group, which maps to null here and is
                // dropped by filterNotNull. Every room in a group shares its view, so the first
                // room's view stands for the whole group.
                viewRooms.firstOrNull()?.view?.mapView(supportsMobileKey)
            }.filterNotNull()
        return if (details.showOtherRoomTypes) {
            // Room types with the reserved code are filtered out, so the reservation's own type
            // never appears among the options.
            photos + otherRoomTypes(details.roomTypeCode, hotel.roomTypes)
        } else {
            photos
        }
    }

    // Other room types are offered when the hotel has any besides the reserved one.
    private val ReservationDetails.showOtherRoomTypes: Boolean
        get() = hotelDetails.roomTypes.any { it.code != roomTypeCode }

    companion object {}
}
