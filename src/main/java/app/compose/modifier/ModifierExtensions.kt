/*
 * Conditional Modifier helpers that wrap their builder in composed, so it may call composables,
 * and return the receiver unchanged when skipped.
 */
package app.compose.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun <T> Modifier.ifNotNull(value: T?, builder: @Composable Modifier.(T) -> Modifier): Modifier = composed {
  if (value != null) {
    builder(value)
  } else {
    this
  }
}

fun Modifier.onlyIf(condition: Boolean, builder: @Composable Modifier.() -> Modifier): Modifier = composed {
  if (condition) {
    builder()
  } else {
    this
  }
}
