/*
 * Holds a focus state per FocusTargetNode for a transaction, plus a callback queue and a pending
 * flag. Committing runs the queued callbacks in order, then clears the callbacks and states and
 * drops the flag. Cancelling calls l2 on each recorded node, then clears the states without
 * running any callbacks.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import collection.MutableVector

class FocusTransactionManager {

    /**
     * Starts with room for 16 callbacks and a size of 0.
     */
    private val pendingCallbacks = MutableVector<() -> Unit>(arrayOfNulls(16), 0)

    private val uncommittedFocusStates = mutableMapOf<FocusTargetNode, FocusState>()

    private var transactionPending: Boolean = false

    private fun beginTransaction() {
        transactionPending = true
    }

    private fun commitTransaction() {
        // Callbacks run before the states are cleared, so they can still read uncommitted states
        // while they run.
        pendingCallbacks.forEach { it.invoke() }
        pendingCallbacks.clear()
        uncommittedFocusStates.clear()
        transactionPending = false
    }


    private fun cancelTransaction() {
        uncommittedFocusStates.keys.forEach { it.l2() }
        uncommittedFocusStates.clear()
        transactionPending = false
    }

    /**
     * Null means no state has been recorded for the node since the last commit or cancel.
     */
    fun getUncommittedFocusState(focusTargetNode: FocusTargetNode): FocusState? =
        uncommittedFocusStates[focusTargetNode]

    fun setUncommittedFocusState(focusTargetNode: FocusTargetNode, value: FocusState?) {
        // A null value fails with IllegalStateException, and a state already set for the node is
        // overwritten.
        uncommittedFocusStates[focusTargetNode] = checkNotNull(value) {"requires a non-null focus state"}
    }
}
