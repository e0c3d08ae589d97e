package theme

import androidx.compose.ui.unit.Dp
import app.form.theme.Spacing

/** Sizes of the chat's input field, from the chat's spacing tokens. */
object Dimensions {
    object Border {
        val width: Dp = Spacing.BorderTokens.thin
    }

    object Corner {
        val radius: Dp = Spacing.RadiusTokens.md
    }
}
