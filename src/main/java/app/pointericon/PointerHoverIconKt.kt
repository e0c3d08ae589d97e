package app.pointericon

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement

/**
 * Modifier that automatically converts changes in PointerEvents enter and exit into calls to set
 * the pointer icon. If [overrideDescendants] is true this modifier will replace all descendants'
 * icons; otherwise, the icon of a hovered descendant is visible.
 */
fun Modifier.pointerHoverIcon(
    icon: PointerIcon,
    overrideDescendants: Boolean = false
): Modifier = then(PointerHoverIconModifierElement(icon, overrideDescendants))
