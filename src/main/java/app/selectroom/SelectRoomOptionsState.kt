/*
 * Gives the screen's initial FilterListState.Loading. Its placeholder Data masks the title, each
 * filter's two texts and the button text, using asterisk masks built with 20, 16, 40 and 12.
 */
package app.selectroom

import app.domain.hotel.RoomAttribute
import app.ui.model.ToggleDisplay
import selectroom.state.FilterListState
import selectroom.state.SelectRoomOptionsFilterDisplay
import masking.MaskGenerator

/** The room options screen before its data is mapped: one masked, switched-off row per attribute. */
object SelectRoomOptionsState {
    /**
     * Rows follow RoomAttribute.entries order, so a new attribute entry gets its own placeholder
     * row with no change here.
     */
    fun emptyState(): FilterListState = FilterListState.Loading(
        placeholderData = FilterListState.Data(
            title = MaskGenerator.asteriskMask(20),
            filters = RoomAttribute.entries.map { attribute ->
                SelectRoomOptionsFilterDisplay(
                    attribute,
                    ToggleDisplay(MaskGenerator.asteriskMask(16), MaskGenerator.asteriskMask(40), false, false),
                )
            },
            buttonText = MaskGenerator.asteriskMask(12),
        )
    )
}
