package app.lottery.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

/** Sets the traversal index semantics. */
internal object ClearSemanticsScale : (SemanticsPropertyReceiver) -> Unit {
    /** Sets traversal index to -1. */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A negative index places this node before siblings with the default index of 0 in
        // accessibility traversal order.
        semantics.traversalIndex = -1f
    }
}
