/*
 * Draws the checkout landing page from a ready content state: a scrollable area holds the title, a
 * tag badge beside it and the description, and a full-width primary button sits below that area.
 * The scroll state is created here, and its backward-scroll flag is handed to the back-button
 * layout along with the close mode and the back callback. The texts and the button label come from
 * the state. The button's click handler is the state's own onButtonClick, so this composable holds
 * no logic of its own.
 */
package app.checkout.landing2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout.landing.CheckoutLandingState
import app.presentation.backbutton.BackButtonMode
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMPrimaryButton
import app.theme2.AppTheme
import app.theme2.CornerRadii
import app.theme2.SpacingScale
import app.theme2.TagBackgroundColor
import app.theme2.TagTextColor

@Composable
fun CheckoutLandingContent(onBackClicked: () -> Unit, display: CheckoutLandingState.ContentState) {
    // Remembered across recompositions so the scroll position survives. canScrollBackward is read
    // during composition, so scrolling away from or back to the top recomposes with a new value.
    val scrollState = rememberScrollState()
    val canScrollBack = scrollState.canScrollBackward

    CMBackButtonLayout(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        canScrollBack,
        onClick = { onBackClicked() },
        backButtonMode = BackButtonMode.Close
    ) {
        Column {
            // weight(1f) gives this scrolling column only the height left after the button box, so
            // the button stays in view however long the description is.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
                    .padding(
                        start = SpacingScale.screenHorizontal,
                        top = SpacingScale.screenTop,
                        end = SpacingScale.screenHorizontal,
                        bottom = SpacingScale.spacing4
                    )
            ) {
                Row {
                    Text(
                        text = display.title,
                        modifier = Modifier.padding(end = SpacingScale.spacing8),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.label
                    )
                    // The rounded background is applied before the horizontal padding, so the tag
                    // colour also covers the padding and the text gets its badge look.
                    Text(
                        text = display.tag,
                        modifier = Modifier
                            .background(TagBackgroundColor, RoundedCornerShape(CornerRadii.tag))
                            .padding(horizontal = SpacingScale.tagHorizontal),
                        color = TagTextColor,
                        style = AppTheme.typography.label
                    )
                }
                Text(
                    text = display.description,
                    modifier = Modifier.padding(top = SpacingScale.spacing4),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
            }

            Box(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .fillMaxWidth()
                    .padding(SpacingScale.spacing4)
            ) {
                CMPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = display.buttonText,
                    onClick = display.onButtonClick
                )
            }
        }
    }
}
