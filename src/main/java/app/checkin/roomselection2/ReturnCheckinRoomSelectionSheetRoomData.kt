package app.checkin.roomselection2

/**
 * Room info for the sheet.
 *
 * @property label Room Info label.
 * @property text Room Info text.
 * @constructor Create [ReturnCheckinRoomSelectionSheetRoomData].
 */
data class ReturnCheckinRoomSelectionSheetRoomData(
    val label: String,
    val text: String
)
