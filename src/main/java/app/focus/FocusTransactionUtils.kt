/*
 * Finds the focus transaction manager or focus owner for a FocusTargetNode by way of its owner.
 * The get variant returns null when any link on the path is missing. The require variant and
 * releaseFocus go through requireOwner instead.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import nodes.DelegatableNodes

fun getFocusTransactionManager(node: FocusTargetNode): FocusTransactionManager? {
    return findFocusTransactionManager(node)
}

// Follows coordinator -> layout node -> owner; null as soon as one link is missing.
private fun findFocusTransactionManager(node: FocusTargetNode): FocusTransactionManager? {
    val nodeCoordinator = node.d().G1() ?: return null
    return nodeCoordinator.getLayoutNode()?.getOwner()?.focusOwner?.getTransactionManager()
}

fun requireFocusTransactionManager(node: FocusTargetNode): FocusTransactionManager {
    return DelegatableNodes.requireOwner(node).getFocusOwner().getTransactionManager()
}

/**
 * Has the focus owner invalidate this target node.
 */
fun releaseFocus(node: FocusTargetNode) {
    DelegatableNodes.requireOwner(node).getFocusOwner().invalidateTarget(node)
}
