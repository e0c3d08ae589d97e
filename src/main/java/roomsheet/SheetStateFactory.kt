/*
 * Builds the room suggestion sheet's Loading state by wrapping a Data placeholder. The placeholder
 * has the same fields as the real sheet, filled with asterisk masks of fixed lengths, and all of
 * its buttons are disabled.
 */
package roomsheet

import app.checkin.roomselection2.ReturnCheckinRoomSelectionSheetButton
import app.checkin.roomselection2.ReturnCheckinRoomSelectionSheetRoomData
import app.checkin.roomselection2.SheetState
import masking.MaskGenerator

/** Builds the room suggestion sheet's loading state: the sheet's layout filled with masked texts. */
object SheetStateFactory {
    /**
     * A new state is built on every call. asteriskMask is given 24 for the title and 80 for the
     * description, and 8 and 4 for room number and floor. It is given 8 and 8 for view and 12 for
     * decline and accept. close gets an empty label instead of a mask.
     */
    fun loading(): SheetState = SheetState.Loading(
        placeholder = SheetState.Data(
            title = MaskGenerator.asteriskMask(24),
            description = MaskGenerator.asteriskMask(80),
            roomNumber = ReturnCheckinRoomSelectionSheetRoomData(MaskGenerator.asteriskMask(8), MaskGenerator.asteriskMask(4)),
            floor = ReturnCheckinRoomSelectionSheetRoomData(MaskGenerator.asteriskMask(8), MaskGenerator.asteriskMask(4)),
            view = ReturnCheckinRoomSelectionSheetRoomData(MaskGenerator.asteriskMask(8), MaskGenerator.asteriskMask(8)),
            decline = ReturnCheckinRoomSelectionSheetButton(MaskGenerator.asteriskMask(12), enabled = false),
            accept = ReturnCheckinRoomSelectionSheetButton(MaskGenerator.asteriskMask(12), enabled = false),
            close = ReturnCheckinRoomSelectionSheetButton("", enabled = false),
        )
    )
}
