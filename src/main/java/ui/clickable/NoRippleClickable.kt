package ui.clickable

import androidx.compose.ui.Modifier
import modifiers.appClickable

/**
 * Clickable without the ripple: the tap runs onClick and shows no indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = appClickable(showRipple = false, onClick = onClick)
