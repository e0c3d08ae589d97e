/*
 * Reaches the node's owner and has its focus owner invalidate this node's properties.
 */
package app.focus

import nodes.DelegatableNodes

fun FocusPropertiesModifier.invalidateFocusProperties(): Unit =
    DelegatableNodes
        .requireOwner(this)
        .getFocusOwner()
        .invalidateProperties(this)
