package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [onClick] when the element is clicked. */
fun Modifier.onClick(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
