/*
 * Node contract: an implementer edits the FocusProperties it is given in applyFocusProperties.
 */
package app.focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.node.DelegatableNode

interface FocusPropertiesModifier : DelegatableNode {
    fun applyFocusProperties(focusProperties: FocusProperties): Unit
}
