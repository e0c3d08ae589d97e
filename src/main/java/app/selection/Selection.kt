/*
 * Declares a selection contract: visibility, start and end, an anchor index, handle iteration and
 * an overlap test against a nullable selection.
 */
package app.selection

interface Selection {
    val isVisible: Boolean
    val start: CancelDialog
    val end: CancelDialog
    val anchorIndex: Int
    val handleType: CheckinData

    fun intersects(other: Selection?): Boolean
    fun forEachHandle(block: (CancelDialog) -> Unit)
    val size: Int
    val textLayout: HotelOutletInfo?
    val firstPoint: CancelDialog
    val lastPoint: CancelDialog
    val handleCount: Int
}
