/*
 * Returns a new Compose FocusTargetNode, typed as this package's FocusTarget.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode

fun createFocusTarget(): FocusTarget = FocusTargetNode()
