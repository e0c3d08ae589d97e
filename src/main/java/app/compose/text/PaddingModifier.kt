/*
 * Supplies the inner padding, small vertically and medium horizontally, that the selector field
 * adds inside its border.
 */
package app.compose.text

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.theme2.SpacingScale

internal val modifier: @Composable Modifier.() -> Modifier = {
    padding(
        vertical = SpacingScale.small,
        horizontal = SpacingScale.medium,
    )
}
