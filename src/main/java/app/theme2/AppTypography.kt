package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * Every slot defaults to the same TextStyle.Default value, so an omitted argument does not pick up the
 * matching AppTextStyles entry.
 */
data class AppTypography(
    val heading1: TextStyle = TextStyle.Default,
    val heading2: TextStyle = TextStyle.Default,
    val heading3: TextStyle = TextStyle.Default,
    val heading4: TextStyle = TextStyle.Default,
    val heading5: TextStyle = TextStyle.Default,
    val heading6: TextStyle = TextStyle.Default,

    val subtitle1: TextStyle = TextStyle.Default,
    val subtitle2: TextStyle = TextStyle.Default,
    val subtitle3: TextStyle = TextStyle.Default,
    val subtitle4: TextStyle = TextStyle.Default,

    val body: TextStyle = TextStyle.Default,
    val bodySmall: TextStyle = TextStyle.Default,
    val bodyTiny: TextStyle = TextStyle.Default,
    val bodyBoldTiny: TextStyle = TextStyle.Default,
    val bodyBold: TextStyle = TextStyle.Default,
    val bodyBoldSmall: TextStyle = TextStyle.Default,

    val button: TextStyle = TextStyle.Default
)
