/*
 * Builds the room-selection screen state from a FloorUiState. The state holds a translated title,
 * back-button accessibility data, two radio options, an optional secondary button and a continue
 * button. Both the second radio option and the secondary button depend on one test: whether the
 * floor has fewer rooms than config.minimumRouletteRooms. mapError wraps the shared full-screen
 * error mapping in SelectRoomState.Error instead.
 */
package app.checkin.mapper

import app.accessibility.AccessibilityDataMapper
import app.error.FullScreenErrorDisplayMapper
import uistate.FloorUiState
import app.translate.Translate
import selectroom2.SelectRoomEvent
import selectroom2.SelectRoomSelectionTypeButtonDisplay
import selectroom2.SelectRoomSelectionTypeRadioButtonDisplay
import selectroom2.SelectRoomState

class SelectRoomSelectionTypeDisplayMapper(
    private val translate: Translate,
    private val errorMapper: FullScreenErrorDisplayMapper,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {

    companion object {}

    suspend fun map(
        data: FloorUiState,
    ): SelectRoomState {
        val title = translate.translate("checkin_room_selection.title")
        val backButtonAccessibilityData = accessibilityDataMapper.mapBackButton()
        // The by-view option starts selected and the second option starts unselected, so exactly
        // one radio button is selected at first.
        val byViewRadioButton = SelectRoomSelectionTypeRadioButtonDisplay(
            title = translate.translate("checkin_room_selection.option_by_view.title"),
            description = translate.translate("checkin_room_selection.option_by_view.subtitle"),
            selected = true,
            event = SelectRoomEvent.SelectEvent(SelectRoomEvent.ByView)
        )

        // With too few rooms for the roulette, the second option skips the selection instead
        val randomOption = when {
            // For example, with 3 rooms and minimumRouletteRooms 5, the skip option sending Random
            // is built. With 5 or more rooms the comparison is false, so the luck option sending
            // ByLuck is built.
            data.rooms.size < data.config.minimumRouletteRooms -> SelectRoomSelectionTypeRadioButtonDisplay(
                title = translate.translate("checkin_room_selection.option_skip.title"),
                description = translate.translate("checkin_room_selection.option_skip.subtitle"),
                selected = false,
                event = SelectRoomEvent.SelectEvent(SelectRoomEvent.Random)
            )
            else -> SelectRoomSelectionTypeRadioButtonDisplay(
                title = translate.translate("checkin_room_selection.option_by_luck.title"),
                description = translate.translate("checkin_room_selection.option_by_luck.subtitle"),
                selected = false,
                event = SelectRoomEvent.SelectEvent(SelectRoomEvent.ByLuck)
            )
        }

        // The order fixes the on-screen order: by-view first, then the chosen second option.
        val buttonList = listOf(
            byViewRadioButton,
            randomOption,
        )

        // This uses the same threshold as the radio choice. When the radio option already skips,
        // no separate skip button is offered (null). Otherwise the skip button sends Random
        // directly, not wrapped in SelectEvent.
        val secondaryButton = when {
            data.rooms.size < data.config.minimumRouletteRooms -> null
            else -> SelectRoomSelectionTypeButtonDisplay(
                title = translate.translate("checkin_room_selection.skip_button"),
                event = SelectRoomEvent.Random
            )
        }

        val primaryButton = SelectRoomSelectionTypeButtonDisplay(
            title = translate.translate("checkin_room_selection.continue_button"),
            event = SelectRoomEvent.ConfirmEvent
        )

        return SelectRoomState.Data(
            title = title,
            backButtonAccessibilityData = backButtonAccessibilityData,
            radioButtons = buttonList,
            secondaryButton = secondaryButton,
            primaryButton = primaryButton,
        )
    }

    /**
     * The optional click callback is passed unchanged to the shared error mapper; a null means no
     * handler is supplied.
     */
    suspend fun mapError(
        throwable: Throwable,
        onPrimaryButtonClicked: (() -> Unit)? = null
    ): SelectRoomState.Error {
        val data = errorMapper.mapError(
            throwable,
            onPrimaryButtonClicked
        )
        return SelectRoomState.Error(data)
    }
}
