package app.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * Text that reports the character offset of each tap, drawn in [color] over [style]; the caller
 * looks up the annotations at that offset.
 */
@Suppress("DEPRECATION")
@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    onClick: (Int) -> Unit,
) = androidx.compose.foundation.text.ClickableText(
    text = text,
    modifier = modifier,
    style = style.merge(TextStyle(color = color)),
    onClick = onClick,
)
