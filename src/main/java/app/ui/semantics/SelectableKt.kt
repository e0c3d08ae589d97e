/*
 * Builds a clickable modifier that also reports a selected flag to accessibility semantics. Its
 * parameters are recorded as inspector info for tooling. The behaviour comes from clickable with
 * the given interaction source, indication, enabled flag and role, followed by a semantics block.
 * inspectable joins that chain onto the receiver.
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
import androidx.compose.ui.semantics.selected

/**
 * A clickable element that also reports its selected flag to semantics through its selected property.
 */
fun Modifier.selectable(
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit
) = inspectable(
    inspectorInfo = debugInspectorInfo {
        // These entries only feed the layout inspector and do not change behaviour.
        name = "selectable"
        properties["selected"] = selected
        properties["interactionSource"] = interactionSource
        properties["indication"] = indication
        properties["enabled"] = enabled
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // Starts from a fresh Modifier, because inspectable appends the result to the receiver itself.
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        role = role,
        onClick = onClick
    ).semantics {
        // Runs after clickable in the chain, so the node carries both the click action and the
        // selected state.
        this.selected = selected
    }
}
