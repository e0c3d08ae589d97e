package app.selection

import app.geometry.OffsetFactory
import app.geometry.PackedOffset
import app.semantics.PropertyKey
import app.unit.DimensionUnits

/**
 * Width and height are both 25 units, so the handle is square.
 */
val handleWidth: Float = DimensionUnits.of(25f)
val handleHeight: Float = DimensionUnits.of(25f)
val handleInfo = PropertyKey<SelectionHandleInfo>("SelectionHandleInfo")

// Shifts the position up by one unit.
fun handleOffset(position: Long): Long {
    return OffsetFactory.create(PackedOffset.x(position), PackedOffset.y(position) - 1f)
}
