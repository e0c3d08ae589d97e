/*
 * Renders one step screen from a StepDisplay.ContentState as a vertically scrollable column
 * holding a title, a description, an image and a continue button. While isLoading is true, only
 * the title and description get the loading placeholder. The image and the button stay as they
 * are. All interaction leaves through onEvent: tapping the image sends
 * ButtonEvent.OpenSpotifyEvent, and the button forwards the event configured on continueButton.
 */
package app.zendelor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import app.presentation.buttons.CMPrimaryButton as AppButton
import app.text.PlainFormatting
import app.loading.placeholder as loadingPlaceholder
import modifiers.appClickable
import onboarding.display.ButtonEvent
import onboarding.display.StepDisplay
import app.text.RichText as FormattedText
import app.theme2.AppTheme
import app.theme2.Spacing
import app.theme2.TextSecondary

/**
 * onEvent defaults to a no-op lambda, so when a caller passes no handler, image taps and button
 * events are silently dropped.
 */
@Composable
fun ZendeLorStepOneContent(
    display: StepDisplay.ContentState,
    onEvent: (ButtonEvent) -> Unit = {},
    isLoading: Boolean
) {

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = Spacing.spacing24, vertical = Spacing.spacing8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A traversalIndex of -1 puts the title ahead of siblings with the default index 0, so
        // accessibility services read it first.
        Text(
            text = display.title,
            modifier = Modifier
                .semantics { traversalIndex = -1f }
                .padding(top = Spacing.spacing24, bottom = Spacing.titleSpacing)
                .loadingPlaceholder(isLoading),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )
        FormattedText(
            text = display.description,
            modifier = Modifier.loadingPlaceholder(isLoading),
            formatting = PlainFormatting,
            style = AppTheme.typography.body.copy(color = TextSecondary)
        )

        // Keying remember on onEvent reuses the same click lambda across recompositions and
        // rebuilds it only when a different onEvent is passed in.
        val onImageClick = remember(onEvent) { { onEvent(ButtonEvent.OpenSpotifyEvent) } }
        // A null contentDescription leaves the image without a spoken label. FillWidth scales it
        // to the column width while keeping its aspect ratio.
        Image(
            painter = painterResource(display.image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .appClickable(showRipple = false, onClick = onImageClick)
                .padding(top = Spacing.spacing24),
            contentScale = ContentScale.FillWidth
        )

        Spacer(modifier = Modifier.weight(1f))

        // The button's label and enabled state both come straight from display.continueButton, so
        // disabling it is decided by whoever builds the display state.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.buttonSpacing, bottom = Spacing.spacing24),
            text = display.continueButton.label,
            onClick = {
                // The button only reports an event when one is configured
                display.continueButton.event?.let { onEvent(it) }
            },
            enabled = display.continueButton.enabled
        )
    }
}
