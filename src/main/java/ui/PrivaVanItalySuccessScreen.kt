/*
 * Renders a success screen from the display state that the view model exposes. The outer function
 * collects that state and hands any non-null value to the content function, which lays it out. The
 * layout shows a headline, then a centered block with the subtitle, an image and the description,
 * then two full-width buttons. Button taps only report the state's primary or secondary id to the
 * state's onAction callback. One remembered scroll state drives both the column's scrolling and
 * the back button's enabled flag.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMTertiaryButton
import model.PassportScanningDisplay
import app.errors.IconRes
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.passportitaly.PrivaVanItalySuccessViewModel as PrivaVanViewModel

@Composable
public fun PrivaVanItalySuccessScreen(viewModel: PrivaVanViewModel, onBackClicked: () -> Unit) {
    // Collection follows the lifecycle, so updates are not collected while the screen is below the
    // started state.
    val state =  viewModel.display.collectAsStateWithLifecycle()
    // While the value is null, nothing at all is drawn, including the back button, so
    // onBackClicked cannot fire.
    state.value?.let { PrivaVanItalySuccessContent(it, onBackClicked) }
}

@Composable
public fun PrivaVanItalySuccessContent(
    state: PassportScanningDisplay,
    onBackClicked: () -> Unit
) {
    // This is remembered across recompositions so the scroll position persists. It is read both by
    // the Column's verticalScroll and by the back button's enabled flag.
    val scrollState = rememberScrollState()
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The system-bar insets are applied inside the surface-colored background, so the
        // background still fills the area behind the bars.
        CMBackButtonLayout(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
            enabled = scrollState.canScrollBackward,
            onClick = { onBackClicked() },
        ) {
            // The top padding (spacing64) is larger than the start, end and bottom padding
            // (spacing24), which pushes the headline further down.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        start = SpacingScale.spacing24,
                        top = SpacingScale.spacing64,
                        end = SpacingScale.spacing24,
                        bottom = SpacingScale.spacing24,
                    ),
                verticalArrangement = Arrangement.Center
            ) {
                // The headline uses the outer Column's default start alignment, unlike the
                // centered block below it.
                Text(
                    text = state.title,
                    modifier = Modifier.padding(top = SpacingScale.spacing16),
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.headline
                )

                // Only this block is centered horizontally.
                Column(
                    modifier = Modifier.fillMaxSize().weight(1f, false),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = state.subtitle,
                        modifier = Modifier.padding(bottom = SpacingScale.spacing24),
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.body
                    )

                    // A null contentDescription marks the image as decorative, so accessibility
                    // services skip it.
                    Image(painter = painterResource(IconRes.seltaZoSuccess), contentDescription = null)

                    Text(
                        text = state.description,
                        modifier = Modifier.padding(top = SpacingScale.spacing16),
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.caption
                    )
                }

                Column(
                    modifier = Modifier.weight(1f, false)
                ) {
                    CMPrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(top = SpacingScale.spacing16),
                        text = state.primaryButtonText,
                        onClick = { state.onAction.invoke(state.primaryId) }
                    )
                    // This button uses the same callback as the primary button and differs only in
                    // the id it passes.
                    CMTertiaryButton(
                        modifier = Modifier.fillMaxWidth().padding(top = SpacingScale.spacing16),
                        text = state.secondaryButtonText,
                        onClick = { state.onAction.invoke(state.secondaryId) }
                    )
                }
            }
        }
    }
}
