/*
 * Builds a clickable modifier whose accessibility semantics report a three-way toggle state: on,
 * off or indeterminate. Unlike selectable, it has no defaults for enabled and role, so callers
 * must pass both. It records its parameters for the inspector and then chains clickable with a
 * semantics block. The result is joined onto the receiver.
 */
package app.ui.semantics

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

fun Modifier.triStateToggleable(
    state: ToggleableState,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit
) = this.inspectable(
    inspectorInfo = debugInspectorInfo {
        // Inspector-only metadata; it has no effect on click handling or semantics.
        name = "triStateToggleable"
        properties["state"] = state
        properties["enabled"] = enabled
        properties["role"] = role
        properties["interactionSource"] = interactionSource
        properties["indication"] = indication
        properties["onClick"] = onClick
    }
) {
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        role = role,
        onClick = onClick
    ).semantics {
        // Reports the given state as is; this modifier never changes it, so onClick must update
        // the state the caller passes in.
        toggleableState = state
    }
}
