package app.lottery.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Ignores drag callback parameters. */
internal object IgnoreParamsLambda : (PointerInputChange, Offset) -> Unit {
    /** Does nothing for provided values. */
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
    }
}
