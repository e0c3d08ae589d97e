/*
 * Turns a FloorUiState and an optional chosen floor into the display state for a floor selection
 * screen. map reads the user's locale and works out the highest floor from the hotel's configured
 * value and the room numbers. It then emits one entry per floor from the top down, enabling a
 * floor only when it meets the attribute filters and the selected view. Translated titles and
 * buttons are added, and mapError wraps failures from the full-screen error mapper.
 */
package app.checkin.floor2

import android.icu.text.MessageFormat
import app.accessibility.AccessibilityDataMapper
import uistate.FloorUiState
import app.error.FullScreenErrorDisplayMapper
import app.language2.GetUserLocale
import app.roomfloor.SelectRoomFloorButtonDisplay
import app.roomfloor.SelectRoomFloorEvent
import app.roomfloor.SelectRoomFloorFloorDisplay
import app.roomfloor.SelectRoomFloorState
import app.translate.Translate

class SelectRoomFloorDisplayMapper(
    private val translate: Translate,
    private val getUserLocale: GetUserLocale,
    private val errorMapper: FullScreenErrorDisplayMapper,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {

    suspend fun map(
        data: FloorUiState,
        selectedFloor: Int? = null,
    ): SelectRoomFloorState {
        val locale = getUserLocale.getLocale()
        val ordinalMessageFormat = MessageFormat("{0,ordinal}", locale)

        // Configured highest floor for this reservation's hotel, or 0 when the hotel id has no
        // entry, so that room numbers alone then decide.
        val hotelHighestFloor = data.config.hotelHighestFloor.getOrDefault(data.reservation.reservation.hotel.id, 0)
        // The first digit of a room number is taken as its floor
        val roomHighestFloor = data.rooms.maxOf { it.number.substring(0, 1).toIntOrNull() ?: 0 }
        // The larger value wins: a configured 5 with rooms up to floor 3 lists floors 5 down to 1,
        // including floors that have no rooms.
        val highestFloor = maxOf(hotelHighestFloor, roomHighestFloor)

        // Distinct attributes of all rooms on each floor, keyed by the same first-digit floor
        // number.
        val roomAttributesByFloor = data.rooms
            .groupBy { it.number.substring(0, 1).toIntOrNull() ?: 0 }
            .mapValues { it.value.map { roomAttributes -> roomAttributes.attributes }.flatten().distinct() }
        val selectedAttributes = data.filters

        val backButtonAccessibilityData = accessibilityDataMapper.mapBackButton()
        val screenTitle = translate.translate("select_room_floor.title")
        val floors = highestFloor.downTo(1).map { floor ->
            val attributes = roomAttributesByFloor[floor] // can be less than selectedAttributes
            // With no filters every floor passes; otherwise the floor's combined attributes must
            // cover all filters, and a floor with no rooms yields null and fails.
            val hasSelectedAttributes = selectedAttributes.isEmpty() || attributes?.containsAll(selectedAttributes) == true
            // A room counts when its number starts with the floor digits and its view codes
            // include every selected view code; a room with no view or codes never counts.
            val hasMatchingRoom = hasSelectedAttributes && data.rooms.any {
                it.number.startsWith(floor.toString()) &&
                    it.view?.codes?.containsAll(data.selectedView?.codes ?: emptyList()) == true
            }
            val isSelected = selectedFloor == floor
            SelectRoomFloorFloorDisplay(
                enabled = hasMatchingRoom,
                isSelected = isSelected,
                event = SelectRoomFloorEvent.SelectFloor(floor),
                floor = floor,
                floorText = translate.translate(
                    "select_room_floor.floor",
                    "[FLOOR]" to ordinalMessageFormat.format(arrayOf(floor)),
                ),
            )
        }

        val roomInfo = SelectRoomFloorButtonDisplay(
            title = translate.translate("select_room_floor.room_info"),
            enabled = true,
            event = SelectRoomFloorEvent.RoomInfo,
        )
        // The room options button is present only when badges are available; otherwise it is null.
        val roomOptions = if (data.availableBadges.isNotEmpty()) {
            SelectRoomFloorButtonDisplay(
                title = translate.translate("select_room_floor.room_options"),
                enabled = true,
                event = SelectRoomFloorEvent.RoomOptions,
            )
        } else {
            null
        }
        // Confirm stays disabled, with its own label, until a floor is selected.
        val confirmButton = SelectRoomFloorButtonDisplay(
            title = translate.translate(
                if (selectedFloor != null) {
                    "select_room_floor.continue"
                } else {
                    "select_room_floor.continue_disabled"
                },
            ),
            enabled = selectedFloor != null,
            event = SelectRoomFloorEvent.ConfirmFloor,
        )

        return SelectRoomFloorState.Data(
            backButtonAccessibilityData = backButtonAccessibilityData,
            title = screenTitle,
            floors = floors,
            roomInfo = roomInfo,
            roomOptions = roomOptions,
            confirmButton = confirmButton,
        )
    }

    suspend fun mapError(
        throwable: Throwable,
        onPrimaryButtonClicked: (() -> Unit)? = null,
    ): SelectRoomFloorState.Error {
        val error = errorMapper.mapError(throwable, onPrimaryButtonClicked)
        return SelectRoomFloorState.Error(error)
    }

    companion object {}
}
