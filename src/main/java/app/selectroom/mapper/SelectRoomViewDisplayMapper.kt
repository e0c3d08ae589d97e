/*
 * Builds the view-selection screen state from a floor's UI state. mapData collects the distinct
 * views across the hotel's rooms and flags each one by whether the selected room type offers it.
 * It then sorts the available views first and passes them to map, which translates each into a
 * display with its position label, an unavailable notice and a continue button. map also adds the
 * shared look-around text, navigation accessibility data and a room-info button.
 */
package app.selectroom.mapper

import app.accessibility.AccessibilityDataMapper
import app.domain.hotel.HotelRoomFeature
import uistate.FloorUiState
import app.tour.model.SelectRoomViewButtonDisplay
import app.tour.model.SelectRoomViewViewDisplay
import app.tour.model.ViewAction
import app.tour.model.ViewState
import app.translate.Translate

class SelectRoomViewDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {

    companion object {}

    /**
     * Views count as distinct by their codes joined with commas, so two views with the same codes
     * keep only the first one met in room order.
     */
    suspend fun mapData(data: FloorUiState): ViewState {
        // Views offered by rooms of the selected type, one per distinct set of codes
        val availableFeatures = data.rooms.filter { it.typeCode == data.reservation.roomTypeCode }
            .mapNotNull { it.view }
            .distinctBy { it.codes.joinToString(",") }
        // Every feature among the hotel's rooms is listed. Availability is matched by name only, so a feature with
        // no matching view of the selected room type is kept but marked unavailable. With no such
        // views, all are unavailable.
        val allFeatures = data.rooms.mapNotNull { it.view }
            .distinctBy { it.codes.joinToString(",") }
            .map { feature ->
                feature to availableFeatures.any { it.name == feature.name }
            }.sortedWith(AvailableFirstComparator())
        return map(allFeatures)
    }

    /**
     * The index label is 1-based and counts every view, available or not. For example, the first
     * of three views gets "[INDEX]" 1 and "[AMOUNT]" 3. Only unavailable views get the unavailable
     * notice, and their continue button is disabled with the unavailable text. Each continue
     * button has a null action; only the room-info button carries ViewAction.RoomInfo.
     */
    private suspend fun map(viewTypes: List<Pair<HotelRoomFeature, Boolean>>): ViewState =
        ViewState.Data(
            viewTypes.mapIndexed { index, (feature, isAvailable) ->
                SelectRoomViewViewDisplay(
                    isAvailable,
                    translate.translate(
                        "select_room_by_view.index_indicator",
                        "[INDEX]" to (index + 1).toString(),
                        "[AMOUNT]" to viewTypes.size.toString()
                    ),
                    feature,
                    if (!isAvailable) translate.translate("select_room_by_view.view_unavailable") else null,
                    SelectRoomViewButtonDisplay(
                        translate.translate(if (isAvailable) "select_room_by_view.continue.available" else "select_room_by_view.continue.unavailable"),
                        isAvailable,
                        null,
                        null
                    )
                )
            },
            translate.translate("select_room_by_view.look_around"),
            accessibilityDataMapper.map(
                translate.translate("accessibility.select_room.previous_view.label"),
                translate.translate("accessibility.select_room.previous_view.action")
            ),
            accessibilityDataMapper.map(
                translate.translate("accessibility.select_room.next_view.label"),
                translate.translate("accessibility.select_room.next_view.action")
            ),
            accessibilityDataMapper.mapBackButton(),
            SelectRoomViewButtonDisplay(
                translate.translate("select_room_by_view.room_info"),
                true,
                ViewAction.RoomInfo,
                null
            )
        )


    /**
     * The arguments to compareValues are swapped, so true sorts before false. Comparing (A, false)
     * with (B, true) gives compareValues(true, false) = 1, which places B first. Because
     * sortedWith is stable, views keep their room order within each group.
     */
    private class AvailableFirstComparator : Comparator<Pair<HotelRoomFeature, Boolean>> {
        override fun compare(
            o1: Pair<HotelRoomFeature, Boolean>,
            o2: Pair<HotelRoomFeature, Boolean>
        ): Int =
            compareValues(o2.second, o1.second)

    }
}
