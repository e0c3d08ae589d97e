package app.checkin.roomselection2

/**
 * Events for the sheet.
 *
 * @constructor Create [SheetEvent]
 */
sealed class SheetEvent {

    /**
     * [SheetEvent] for accepting the room.
     */
    data object Accept : SheetEvent()

    /**
     * [SheetEvent] for declining the room.
     */
    data object Decline : SheetEvent()

    /**
     * [SheetEvent] for closing the sheet.
     */
    data object Close : SheetEvent()
}
