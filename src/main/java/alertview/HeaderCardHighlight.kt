/*
 * Draws a small rounded text label whose colors come from the HighlightStyle. DEFAULT and PURPLE
 * are filled chips, while OUTLINE uses the plain background with a thin highlight border. The
 * caller's modifier is extended with background, an optional border and inner padding, in that
 * order.
 */
package alertview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.modifier.ifNotNull
import app.convenience2.BookingCardDisplay.HighlightStyle
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.Shapes
import app.theme2.SpacingScale

@Composable
fun HeaderCardHighlight(
    text: String,
    modifier: Modifier = Modifier,
    style: HighlightStyle
){
    val backgroundColor = when(style){
        HighlightStyle.DEFAULT -> AppTheme.colors.highlight
        HighlightStyle.PURPLE -> AppTheme.colors.purple
        HighlightStyle.OUTLINE -> AppTheme.colors.background
    }
    // Only OUTLINE yields a color here; for the other styles it is null, so ifNotNull skips the
    // border step.
    val borderColor = if(style == HighlightStyle.OUTLINE){
        AppTheme.colors.highlight
    } else {
        null
    }
    // Text colors pair with the backgrounds above, so PURPLE gives white text on purple and
    // OUTLINE gives onBackground text on background.
    val textColor = when(style){
        HighlightStyle.DEFAULT -> AppTheme.colors.onHighlight
        HighlightStyle.PURPLE -> AppColors.white
        HighlightStyle.OUTLINE -> AppTheme.colors.onBackground
    }
    val shape = RoundedCornerShape(Shapes.widgetShapes)
    // Background and border are applied before the padding on the Text, so both surround the
    // spacing around the words.
    val styledModifier = modifier
        .background(backgroundColor, shape)
        .ifNotNull(borderColor){
            border(
                Dimens.size1,
                it,
                shape
            )
        }
    Text(
        text,
        modifier = styledModifier.padding(
            horizontal = SpacingScale.spacing8,
            vertical = SpacingScale.spacing1
        ),
        color = textColor,
        style = AppTheme.typography.label
    )
}
