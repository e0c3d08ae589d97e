/*
 * Builds the list of room control items for a reservation, or returns null when the hotel lists no
 * room controls. The list holds a colours item and a lights item throttled from remote constants,
 * fixed blinds and curtains entries, a climate entry from the controls matching the room, and a
 * moods entry only when moods load and are not empty. Loading moods successfully also records the
 * viewed mood codes.
 */
package display.control

import app.checkin4.ReservationDetails
import app.config.AppConstantKeysUseCase
import app.data.provider.MoodsTracker
import app.domain.hotel.HotelRoomControls
import app.peltator.GetPeltaTorMedia
import app.logger.Logger as Logger2
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import roomcontrol4.RoomControlItem

class RoomControlDisplayMapper(
    private val getMoodsConfig: GetPeltaTorMedia,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val moodsTracker: MoodsTracker,
) {

    suspend fun map(
        reservation: ReservationDetails,
    ): List<RoomControlItem>? {
        val controlOptions = reservation.hotelDetails.roomControlConfiguration.roomControls
        // Constants are fetched before the empty check, so this call runs even when null is
        // returned. A failed fetch yields null, and the 500 ms defaults below are used.
        val appConstants = getAppConfigConstants.fetchAppConstants().getOrNull()
        // This check also guards selectControl, whose options.first() would throw on an empty
        // list.
        if (controlOptions.isEmpty()) return null

        val control = selectControl(
            roomNumber = reservation.assignedRoom,
            options = controlOptions,
        )
        val items = listOfNotNull(
            toLightsThrottle(appConstants),
            toFanThrottle(appConstants),
            RoomControlItem.Blinds,
            RoomControlItem.Curtains,
            control.toControlState(),
            getMoodsPage(reservation)
        )
        return items
    }

    // Picks the controls whose room range holds the room's last two digits, else the first ones.
    private fun selectControl(
        roomNumber: String?,
        options: List<HotelRoomControls>,
    ): HotelRoomControls {
        // Example: room "1207" gives "07", which becomes 7, so the first entry whose hotelRooms
        // contains 7 is chosen. A null room, a room like "A", or no match falls back to the first
        // entry.
        return roomNumber?.takeLast(2)
            ?.toIntOrNull()
            ?.let { roomNumberInt ->
                options.firstOrNull { it.hotelRooms?.contains(roomNumberInt) == true }
            } ?: options.first()
    }

    private fun HotelRoomControls.toControlState(): RoomControlItem.Climate {
        return RoomControlItem.Climate(
            min = minTemperature,
            max = maxTemperature,
            current = defaultTemperature,
            storedList = fanSpeeds,
        )
    }


    private fun toLightsThrottle(appConstants: AppConstantKeys?): RoomControlItem {
        val lightsThrottle = appConstants?.roomLightsThrottleMs ?: 500L
        return RoomControlItem.Colors(lightsThrottle)
    }

    private fun toFanThrottle(appConstants: AppConstantKeys?): RoomControlItem {
        // Reads roomLightsThrottleMs, the same key toLightsThrottle uses, so both items get the
        // same throttle.
        val lightsThrottle = appConstants?.roomLightsThrottleMs ?: 500L
        return RoomControlItem.Lights(lightsThrottle)
    }


    private suspend fun getMoodsPage(
        reservation: ReservationDetails,
    ): RoomControlItem? {
        // Failure is logged and turned into an empty list, so the moods item is dropped by
        // listOfNotNull.
        val moods = getMoodsConfig.fetchPeltaTorMedia(reservation)
            .onSuccess { moodsTracker.trackMoodsViewed(it.map { it.code }) }
            .onFailure { Logger2.error("moods failed", it) }
            .getOrNull()
            .orEmpty()
        return if (moods.isEmpty()) null else RoomControlItem.Moods(moods)
    }

    companion object
}
