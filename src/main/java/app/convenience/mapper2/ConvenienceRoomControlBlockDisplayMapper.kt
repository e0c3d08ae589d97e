/*
 * Builds the display model for the room controls block from a reservation and an optional room
 * number. Every label and accessibility text comes from Translate and AccessibilityDataMapper,
 * called one after another in the order written, since map is a suspend function. A room number
 * error entry is added only in one case, and a RoomControl navigation action is bundled in. The
 * finished model is wrapped in ConvenienceData, already marked as loaded.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.checkin4.Reservation
import app.checkin4.hasMultipleAdults
import app.convenience.model.ReservationNavigationAction
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceRoomControlBlockDisplay
import app.convenience3.ConvenienceRoomControlBlockRoomNumberErrorDisplay
import app.translate.Translate

/**
 * Keeps no state beyond its two injected collaborators, so repeated map calls do not affect each
 * other.
 */
class ConvenienceRoomControlBlockDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {

    suspend fun map(
        reservation: Reservation,
        roomNumber: String?
    ): ConvenienceData<ConvenienceRoomControlBlockDisplay> {
        val summaryText = translate.translate("room_controls_block.title")
        val summaryAccessibility = accessibilityDataMapper.map("accessibility_home_room_controls_collection")

        // Both conditions must hold: roomNumber "101" with multiple adults yields the error entry,
        // but a null roomNumber or a single-adult reservation yields null.
        val roomNumberErrorDisplay = if (roomNumber != null && reservation.hasMultipleAdults) {
            ConvenienceRoomControlBlockRoomNumberErrorDisplay(
                message = translate.translate("convenience.room_controls.unavailable.multi_segment_description"),
                number = roomNumber
            )
        } else {
            null
        }

        // The hotel is read from the reservation itself, so the action and the reservation always
        // refer to the same hotel.
        val roomControlAction = ReservationNavigationAction.RoomControl(
            reservation = reservation,
            hotel = reservation.hotel,
            0
        )

        val rgbLightLabel = translate.translate("room_controls_block.rgb_lighting_title")
        // Every control's accessibility text uses the same action key. Its [ROOM_CONTROL]
        // placeholder is filled with that control's translated title, which is fetched a second
        // time here instead of reusing the label.
        val rgbLightAccessibility = accessibilityDataMapper.map(
            action = "accessibility_destination_room_control_action",
            actionPlaceholders = mapOf("[ROOM_CONTROL]" to translate.translate("room_controls_block.rgb_lighting_title"))
        )

        val ordinaryLightLabel = translate.translate("room_controls_block.normal_lighting_title")
        val ordinaryLightAccessibility = accessibilityDataMapper.map(
            action = "accessibility_destination_room_control_action",
            actionPlaceholders = mapOf("[ROOM_CONTROL]" to translate.translate("room_controls_block.normal_lighting_title"))
        )

        val coverLabel = translate.translate("room_controls_block.blinds_title")
        val coverAccessibility = accessibilityDataMapper.map(
            action = "accessibility_destination_room_control_action",
            actionPlaceholders = mapOf("[ROOM_CONTROL]" to translate.translate("room_controls_block.blinds_title"))
        )

        val switchLabel = translate.translate("room_controls_block.curtains_title")
        val switchAccessibility = accessibilityDataMapper.map(
            action = "accessibility_destination_room_control_action",
            actionPlaceholders = mapOf("[ROOM_CONTROL]" to translate.translate("room_controls_block.curtains_title"))
        )

        val climateLabel = translate.translate("room_controls_block.climate_title")
        val climateAccessibility = accessibilityDataMapper.map(
            action = "accessibility_destination_room_control_action",
            actionPlaceholders = mapOf("[ROOM_CONTROL]" to translate.translate("room_controls_block.climate_title"))
        )

        val mediaLabel = translate.translate("room_controls_block.media_title")
        val mediaAccessibility = accessibilityDataMapper.map(
            action = "accessibility_destination_room_control_action",
            actionPlaceholders = mapOf("[ROOM_CONTROL]" to translate.translate("room_controls_block.media_title"))
        )

        val moodsLabel = translate.translate("room_controls_block.moods_title")
        val moodsAccessibility = accessibilityDataMapper.map(
            action = "accessibility_destination_room_control_action",
            actionPlaceholders = mapOf("[ROOM_CONTROL]" to translate.translate("room_controls_block.moods_title"))
        )

        // The arguments are positional, so their order must match the
        // ConvenienceRoomControlBlockDisplay constructor, not the order the values were computed
        // in. For example, the media pair comes before the error entry, and the curtains (switch)
        // pair comes before the blinds (cover) pair. "Room Controls" is passed as a fixed string,
        // without translation.
        return ConvenienceData(
            data = ConvenienceRoomControlBlockDisplay(
                summaryText,
                summaryAccessibility,
                mediaLabel,
                mediaAccessibility,
                roomNumberErrorDisplay,
                rgbLightLabel,
                rgbLightAccessibility,
                ordinaryLightLabel,
                ordinaryLightAccessibility,
                climateLabel,
                climateAccessibility,
                switchLabel,
                switchAccessibility,
                coverLabel,
                coverAccessibility,
                moodsLabel,
                moodsAccessibility,
                "Room Controls",
                roomControlAction
            ),
            isLoading = false
        )
    }

    private companion object
}
