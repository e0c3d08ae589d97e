/*
 * Holds one line of measured lazy grid items together with slot positions and spans. The line's
 * size is its largest item cross-axis size plus spacing. place walks the items in order, assigning
 * each a slot and a row/column pair that is swapped by orientation.
 */
package lazy.grid.measure

import kotlin.math.max

class MeasuredLine(
    val index: Int,
    val items: Array<MeasuredItem>,
    private val slots: LineSlots,
    private val spans: List<LineSpan>,
    private val isVertical: Boolean,
    private val mainAxisSpacing: Int,
) {
    /**
     * Empty items give 0.
     */
    val maxCrossAxisSize = items.fold(0) { acc, item -> max(acc, item.getCrossAxisSize()) }
    /**
     * For example, a max of 50 with spacing -60 gives -10, which is clamped to 0.
     */
    val sizeWithSpacing = (maxCrossAxisSize + mainAxisSpacing).coerceAtLeast(0)

    /**
     * Places each item at the slot position where it starts; the slot advances by the
     * item's span.
     */
    fun place(
        offset: Int,
        layoutWidth: Int,
        layoutHeight: Int,
    ): Array<MeasuredItem> {
        var startSlot = 0
        items.forEachIndexed { index, item ->
            val currentLineSpan = spans[index]
            // Items and spans are paired by index, so spans needs at least as many entries as
            // items.
            val itemSpan = LineSpan.slotCount(currentLineSpan.size)
            val crossAxisOffset = slots.positions[startSlot]
            // When vertical, the row is this line's index and the column is the start slot;
            // horizontal swaps them.
            item.place(
                offset,
                crossAxisOffset,
                layoutWidth,
                layoutHeight,
                if (isVertical) this.index else startSlot,
                if (isVertical) startSlot else this.index,
            )
            // If the first item spans two slots, the second item starts at slot 2.
            startSlot += itemSpan
        }
        // Returns the same array it placed, not a copy.
        return items
    }

    fun isEmpty() = items.isEmpty()
}
