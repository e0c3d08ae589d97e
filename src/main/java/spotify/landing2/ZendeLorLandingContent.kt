/*
 * Renders a vertically scrolling landing screen from LandingContent: a title, a rich-text
 * description, then a primary and a secondary full-width button, all inside a back-button layout
 * in close mode. The close control always sends LandingAction.CloseAction to onAction. Each button
 * sends its own event only when the content supplies one, so a null event makes the tap do
 * nothing. While isLoading is true, the title and description get the placeholder modifier, but
 * the buttons do not, so they still show their text and accept taps.
 */
package spotify.landing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import app.loading.placeholder
import app.presentation.backbutton.BackButtonMode
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton
import app.text.DefaultLinkHandler
import app.text.RichText
import app.theme2.AppTheme
import app.theme2.SecondaryTextColor
import app.theme2.SpacingScale
import spotify.landing.LandingAction
import spotify.landing.ZendeLorLandingState.LandingContent

/**
 * Spotify Settings Landing Screen
 *
 * This screen displays the landing page for the Spotify settings, providing 2 options.
 *
 * @param display UI display data containing landing content
 * @param onAction Callback for handling user actions
 * @param isLoading Whether the screen is in a loading state
 */
@Composable
fun ZendeLorLandingContent(
    display: LandingContent,
    onAction: (LandingAction) -> Unit = {},
    isLoading: Boolean,
) {
    // Remembered across recompositions, so the scroll offset survives changes such as isLoading
    // flipping. The column and the back-button flag share this one state.
    val scrollState = rememberScrollState()
    // Reading canScrollBackward during composition subscribes to it, so this flag recomposes
    // whenever the content moves away from the top or returns to it.
    val backButtonEnabled = scrollState.canScrollBackward
    // The system-bar inset padding sits on the outer layout, so everything inside stays clear of
    // the status and navigation bars.
    CMBackButtonLayout(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        enabled = backButtonEnabled,
        onClick = { onAction(LandingAction.CloseAction) },
        backButtonMode = BackButtonMode.Close
    ) {
        // fillMaxSize comes before verticalScroll, so the viewport fills the screen while content
        // may grow past it. The padding comes after, so it belongs to the scrolled content and
        // moves with it.
        Column (
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = SpacingScale.large, vertical = SpacingScale.extraLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title, read first by accessibility services
            Text(
                text = display.title,
                modifier = Modifier
                    .semantics { traversalIndex = -1f }
                    .padding(top = SpacingScale.large, bottom = SpacingScale.medium)
                    .placeholder(isLoading),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headlineH2
            )
            // Description
            RichText(
                text = display.description,
                modifier = Modifier.placeholder(isLoading),
                linkHandler = DefaultLinkHandler,
                style = AppTheme.typography.bodyLargeRegular.copy(color = SecondaryTextColor),
            )
            Spacer(modifier = Modifier.weight(1f))
            // Continue button
            CMPrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(top = SpacingScale.large),
                text = display.continueButton.value,
                onClick = { display.continueButton.event?.let { onAction(it) } },
                accessibilityData = display.continueButton.accessibilityData,
            )
            // Dismiss button
            CMSecondaryButton(
                modifier = Modifier.fillMaxWidth().padding(top = SpacingScale.small, bottom = SpacingScale.large),
                text = display.dismissButton.value,
                onClick = { display.dismissButton.event?.let { onAction(it) } },
                accessibilityData = display.dismissButton.accessibilityData,
            )
        }
    }
}
