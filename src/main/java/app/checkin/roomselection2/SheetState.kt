package app.checkin.roomselection2

/**
 * State for the bottom sheet.
 *
 * @constructor Create [SheetState].
 */
sealed class SheetState {

    /**
     * [SheetState] when the sheet is gone.
     */
    data object Hidden : SheetState()

    /**
     * [SheetState] when the sheet is in loading state.
     *
     * @property placeholder [Data] data.
     * @constructor Create [Loading].
     */
    data class Loading(
        val placeholder: Data
    ) : SheetState()

    /**
     * Sheet data.
     *
     * @constructor Create [Data].
     *
     * @property title Title of the bottom sheet.
     * @property description Description of the bottom sheet.
     * @property roomNumber Room number element for the bottom sheet.
     * @property floor Floor element for the bottom sheet.
     * @property view Room view element for the bottom sheet.
     * @property decline Decline element for the bottom sheet.
     * @property accept Accept element for the bottom sheet.
     * @property close Close element for the bottom sheet.
     */
    data class Data(
        val title: String,
        val description: String,
        val roomNumber: ReturnCheckinRoomSelectionSheetRoomData,
        val floor: ReturnCheckinRoomSelectionSheetRoomData,
        val view: ReturnCheckinRoomSelectionSheetRoomData,
        val decline: ReturnCheckinRoomSelectionSheetButton,
        val accept: ReturnCheckinRoomSelectionSheetButton,
        val close: ReturnCheckinRoomSelectionSheetButton
    ) : SheetState()
}
