/*
 * Measures one lazy grid item by index. It reads the key and content type from the item provider,
 * measures the content through the measure scope using packed Long constraints, and passes
 * everything to the subclass factory that builds the MeasuredItem. The cross-axis size is taken
 * from whichever constraint dimension is fixed, checking width first.
 */
package lazy.grid.measure

import layout.Placeable
import lazylayout.ItemsInfo
import lazylayout.MeasureScope
import unit.Constraints

abstract class ItemMeasurer(
    private val itemProvider: ItemProvider,
    private val measureScope: MeasureScope,
    private val defaultMainAxisSpacing: Int,
) {

    abstract fun createMeasuredItem(
        index: Int,
        key: Any,
        contentType: Any?,
        crossAxisSize: Int,
        mainAxisSpacing: Int,
        placeables: List<Placeable>
    ): MeasuredItem

    /**
     * Omitting mainAxisSpacing uses the constructor default. If constraints fix both width 120 and
     * height 80, crossAxisSize is 120.
     */
    fun getAndMeasure(
        index: Int,
        mainAxisSpacing: Int = this.defaultMainAxisSpacing,
        constraints: Long
    ): MeasuredItem {
        val key = itemProvider.getKey(index)
        val contentType = itemProvider.getContentType(index)

        val placeables = measureScope.measure(index, constraints)


        return createMeasuredItem(
            index = index,
            key = key,
            contentType = contentType,
            // Uses the fixed width, falling back to the fixed height
            crossAxisSize = if (Constraints.hasFixedWidth(constraints)) {
                Constraints.fixedWidth(constraints)
            } else if (Constraints.hasFixedHeight(constraints)) {
                Constraints.fixedHeight(constraints)
            } else {
                // The measure call has already run by the time this throws, so a failure here
                // discards its placeables.
                throw IllegalArgumentException("does not have fixed height")
            },
            mainAxisSpacing = mainAxisSpacing,
            placeables = placeables
        )

    }

    /**
     * Delegates straight to the item provider.
     */
    fun getItemsInfo() : ItemsInfo = itemProvider.getItemsInfo()

}
