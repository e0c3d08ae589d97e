/*
 * Models the select-floor screen as one of three states: an error, a loading screen drawn from
 * placeholder data, or loaded data. Loading wraps a full Data value, so the same layout can render
 * both cases, and initial() builds that placeholder.
 */
package app.roomfloor

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay
import masking.MaskGenerator

sealed class SelectRoomFloorState {

    data class Error(
        val errorDisplay: FullScreenErrorDisplay
    ): SelectRoomFloorState()

    /**
     * Carries a complete Data so the loading view can reuse the data layout with masked content.
     */
    data class Loading(
        val placeholderData: Data
    ): SelectRoomFloorState()


    /**
     * roomOptions and the back button's accessibility data may be null, while roomInfo and
     * confirmButton are always present; floors may be empty.
     */
    data class Data(
        // Back button
        val backButtonAccessibilityData: AccessibilityData?,

        // Title
        val title: String,

        // floors list items
        val floors: List<SelectRoomFloorFloorDisplay>,

        // Room info & options buttons
        val roomInfo: SelectRoomFloorButtonDisplay,
        val roomOptions: SelectRoomFloorButtonDisplay?,

        // Confirm button
        val confirmButton: SelectRoomFloorButtonDisplay
    ): SelectRoomFloorState()

    companion object {
        /** The screen before the floors are mapped: masked texts and a disabled confirm button. */
        fun initial(): SelectRoomFloorState = Loading(
            placeholderData = Data(
                backButtonAccessibilityData = null,
                title = MaskGenerator.asteriskMask(20),
                floors = emptyList(),
                roomInfo = SelectRoomFloorButtonDisplay(MaskGenerator.asteriskMask(12), false, SelectRoomFloorEvent.RoomInfo),
                roomOptions = null,
                confirmButton = SelectRoomFloorButtonDisplay(MaskGenerator.asteriskMask(12), false, SelectRoomFloorEvent.ConfirmFloor),
            )
        )
    }
}
