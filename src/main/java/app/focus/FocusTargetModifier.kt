/*
 * Modifier element exposing a focus state, typed as Compose's FocusState rather than this
 * package's enum.
 */
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState

interface FocusTargetModifier : Modifier.Element {
    val focusState: FocusState
}
