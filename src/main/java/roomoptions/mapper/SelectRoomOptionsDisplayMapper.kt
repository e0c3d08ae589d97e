/*
 * Builds the filter-list screen state for choosing room options from a FloorUiState. map
 * translates the screen texts and fetches back-button accessibility data. It then turns every
 * RoomAttribute into a toggle via mapFilter, deciding whether each toggle is active and enabled.
 * emptyState hands off to SelectRoomOptionsState.
 */
package roomoptions.mapper

import app.accessibility.AccessibilityDataMapper
import app.domain.hotel.RoomAttribute
import uistate.FloorUiState
import app.selectroom.SelectRoomOptionsState
import app.translate.Translate
import app.ui.model.ToggleDisplay
import selectroom.state.FilterListState
import selectroom.state.SelectRoomOptionsFilterDisplay

class SelectRoomOptionsDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {
    /**
     * Pairs translated texts with the given flags; the when expression must cover every
     * RoomAttribute, so a new entry needs its own branch here.
     */
    private suspend fun mapFilter(
        roomAttribute: RoomAttribute,
        active: Boolean,
        enabled: Boolean,
    ): SelectRoomOptionsFilterDisplay {
        val (title, description) =
            when (roomAttribute) {
                RoomAttribute.CLOSE_TO_ELEVATOR -> {
                    translate.translate("select_room_options.elevator.title") to
                        translate.translate("select_room_options.elevator.description")
                }
                // QUIET reuses the hallway translation keys.
                RoomAttribute.QUIET -> {
                    translate.translate("select_room_options.hallway.title") to
                        translate.translate("select_room_options.hallway.description")
                }
            }

        return SelectRoomOptionsFilterDisplay(
            roomAttribute,
            ToggleDisplay(
                title,
                description,
                active,
                enabled,
            ),
        )
    }

    suspend fun map(data: FloorUiState): FilterListState {
        val backButtonAccessibilityData = accessibilityDataMapper.mapBackButton()
        val title = translate.translate("select_room_options.title")

        val options =
            RoomAttribute.entries.map { attribute ->
                val roomAttributes =
                    LinkedHashSet<RoomAttribute>().apply {
                        // Union of attributes across all rooms, rebuilt for each attribute; it is
                        // not checked per room.
                        data.rooms.forEach { room ->
                            addAll(room.attributes)
                        }
                    }
                // The option stays selectable only if the rooms still offer all other active attributes
                val hasAtLeastOneRoomMatchingOption =
                    roomAttributes.containsAll(data.filters.minus(attribute))

                val active = data.filters.contains(attribute)
                // Example: filters {QUIET}, rooms offer only CLOSE_TO_ELEVATOR. For
                // CLOSE_TO_ELEVATOR, {QUIET} is missing from the union, so it is disabled. For
                // QUIET, the remaining set is empty, so it is enabled whenever its badge is
                // available.
                val enabled = data.availableBadges.contains(attribute) && hasAtLeastOneRoomMatchingOption

                mapFilter(attribute, active, enabled)
            }

        val button = translate.translate("select_room_options.button")

        return FilterListState.Data(
            backButtonAccessibilityData = backButtonAccessibilityData,
            title = title,
            filters = options,
            buttonText = button,
        )
    }

    fun emptyState(): FilterListState = SelectRoomOptionsState.emptyState()

    companion object {}
}
