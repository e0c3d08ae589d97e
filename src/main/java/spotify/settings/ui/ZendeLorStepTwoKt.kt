/*
 * Renders a scrollable step screen with a title, a formatted description, a looping Lottie
 * animation and a primary button. User actions leave only through onEvent: tapping the animation
 * sends the open event, while the button sends its configured event only when one is set. The only
 * state kept locally is the scroll position and the loaded animation composition.
 */
package spotify.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.loading.placeholder
import app.text.RichText as FormattedText
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.theme2.TextSecondary
import app.text.HtmlFormatting as DefaultTextFormatter
import app.compose.animation.buttonPressWithDefaults
import app.presentation.buttons.PrimaryButton
import onboarding.display.ButtonEvent as SettingsStepTwoEvent
import model.spotify.StepTwoState as SettingsStepTwoUiState

/**
 * Skeleton mode places placeholders over the title and description only; the animation and button
 * draw normally. The default onEvent does nothing, so events are dropped when no handler is
 * passed.
 */
@Composable
fun ZendeLorStepTwoContent(
    display: SettingsStepTwoUiState.Content,
    onEvent: (SettingsStepTwoEvent) -> Unit = {},
    isSkeletonMode: Boolean
) {
    val scrollState = rememberScrollState()
    // The composition loads from the asset asynchronously and is null until ready, so the
    // animation area stays empty at first.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Asset("spotify_jam_settings.json"))

    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
    // it rather than staying fixed.
    val contentModifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .padding(vertical = SpacingScale.spacing8, horizontal = SpacingScale.spacing24)

    Column(
        modifier = contentModifier
    ) {
        // The placeholder follows the padding, so it covers only the text area and not the spacing
        // around it.
        Text(
            text = display.title,
            modifier = Modifier
                // Title is read first by accessibility services
                .semantics { traversalIndex = -1f }
                .padding(top = SpacingScale.spacing24, bottom = SpacingScale.titleBottomSpacing)
                .placeholder(isSkeletonMode),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.headline
        )

        // Only the colour is overridden on a copy of the body style, so the rest of the theme
        // typography is kept.
        FormattedText(
            text = display.description,
            modifier = Modifier
                .placeholder(isSkeletonMode),
            formatting = DefaultTextFormatter,
            style = AppTheme.typography.body.copy(color = TextSecondary)
        )

        // The animation is also tappable: it sends the open event no matter what the display data
        // holds. The click modifier comes before the top padding, so that padding is part of the
        // tap area too.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxWidth()
                .buttonPressWithDefaults(
                    onClick = { onEvent(SettingsStepTwoEvent.OpenSpotifyEvent) },
                )
                .padding(top = SpacingScale.spacing24),
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.weight(1f))
        // If button.event is null, tapping does nothing, although the button is still shown.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingScale.spacing16, bottom = SpacingScale.spacing24),
            label = display.button.text,
            onClick = { display.button.event?.let { onEvent(it) } },
            accessibilityData = display.button.accessibilityData
        )
    }
}
