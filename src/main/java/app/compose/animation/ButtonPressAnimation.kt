/*
 * Gives Compose modifiers that make a composable clickable and shift it slightly down and right
 * while pressed. Each modifier takes or remembers a MutableInteractionSource, reads its pressed
 * state, and animates an offset that graphicsLayer applies as translation. buttonPress switches
 * between clickable and a plain tap detector depending on enabled, while buttonPressWithDefaults
 * always installs combinedClickable with long-click, label and semantics options.
 */
package app.compose.animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import app.compose.modifier.onlyIf

/**
 * Applies a button press animation and click handling with [onClick] for the button.
 */
fun Modifier.simpleButtonPress(onClick: () -> Unit) = buttonPress(enabled = true, onClick = onClick)

/**
 * Applies a button press animation and click handling with [onClick] for the button.
 *
 * Extra options are available for more customization.
 */
fun Modifier.buttonPress(
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    label: String? = null,
    scale: Boolean = true,
    role: Role? = Role.Button,
    onDisabledTap: (() -> Unit)? = null,
    onClick: () -> Unit,
) = composed {
    // A caller-supplied source lets outside code share these press events; otherwise one is
    // remembered so the pressed state survives recomposition.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // Example: while pressed and enabled the target is 1.5, so the offset tweens to 1.5 px within
    // 100 ms, then back to 0 on release or when disabled.
    val pressed by source.collectIsPressedAsState()

    // Shifts the content slightly down and right while it is pressed
    val buttonPressOffset by animateFloatAsState(
        targetValue = if (pressed && enabled) 1.5f else 0.0f,
        animationSpec = tween(durationMillis = 100, delayMillis = 0), label = "Button press animation",
    )

    this
        .onlyIf(enabled) {
            // Indication is null, so no ripple is drawn and the offset is the only visual press
            // feedback.
            clickable(source, indication = null, enabled = enabled, label, role, onClick = onClick)
        }
        .onlyIf(!enabled) {
            // A disabled button still catches taps here and passes them to onDisabledTap; when
            // that is null a tap does nothing.
            pointerInput(Unit) {
                detectTapGestures(
                    onTap = { onDisabledTap?.invoke() }
                )
            }
        }
        .onlyIf(scale) {
            // Translation happens at draw time, so the measured size and the layout of neighbours
            // do not change.
            graphicsLayer(
                translationX = buttonPressOffset,
                translationY = buttonPressOffset,
            )
        }
}

/**
 * The press animation of [buttonPress] with long clicks, a click label and an accessibility
 * description. Buttons hand the click in as [onClick] or [onButtonClick].
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.buttonPressWithDefaults(
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    clickLabel: String? = null,
    contentDescription: String? = null,
    accessibilityAction: String? = null,
    role: Role? = Role.Button,
    onLongClick: (() -> Unit)? = null,
    onButtonClick: () -> Unit = {},
    onClick: () -> Unit = onButtonClick,
) = composed {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    val buttonPressOffset by animateFloatAsState(
        targetValue = if (pressed && enabled) 1.5f else 0.0f,
        animationSpec = tween(durationMillis = 100, delayMillis = 0), label = "Button press animation",
    )

    // Unlike buttonPress, click handling and the offset are applied whether or not enabled;
    // enabled goes into combinedClickable and into the pressed && enabled target. The click label
    // falls back to accessibilityAction when clickLabel is null.
    this
        .onlyIf(contentDescription != null) {
            // orEmpty only satisfies the String type inside the lambda, because the null check
            // outside does not smart-cast into it.
            semantics { this.contentDescription = contentDescription.orEmpty() }
        }
        .combinedClickable(
            interactionSource = source,
            indication = null,
            enabled = enabled,
            onClickLabel = clickLabel ?: accessibilityAction,
            role = role,
            onLongClick = onLongClick,
            onClick = onClick,
        )
        .graphicsLayer(
            translationX = buttonPressOffset,
            translationY = buttonPressOffset,
        )
}
