/*
 * Renders a BookerCardModel as a bordered, padded card with a title, a fixed gap, body text and,
 * only when the model has button text, an arrow button. Taps on the button go to the optional
 * onClick callback, so with no callback the button does nothing.
 */
package app.ui.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.BorderWidths
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import app.theme2.AppTheme
import app.presentation.buttons.CmArrowButton
import cards.BookerCardModel

/**
 * Card with a title, a subtitle and an optional action button.
 */
@Composable
fun ContactCard(
    modifier: Modifier = Modifier,
    display: BookerCardModel,
    onClick: (() -> Unit)? = null
) {
    // Modifier order matters: the caller's modifier comes first, the border is drawn around the
    // full width, and the padding that follows it sits inside the rounded outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                BorderWidths.regular,
                AppTheme.colors.outline,
                RoundedCornerShape(SmallSpacing.gapXsOuter)
            )
            .padding(SpacingScale.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(display.title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        Spacer(modifier = Modifier.height(SpacingScale.spacing16))
        Text(
            display.body,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary
        )
        // A null buttonText leaves out the button entirely rather than showing an empty one. Its
        // align call centres only the button, while both texts stay aligned to the start.
        display.buttonText?.let { text ->
            CmArrowButton(
                onClick = { onClick?.invoke() },
                text = text,
                modifier = Modifier
                    .padding(top = SpacingScale.spacing4)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
