/*
 * Renders a full-screen error page from a FullScreenErrorDisplay. The title and subtitle sit at
 * the top, the optional primary and secondary buttons are pushed to the bottom, and the optional
 * back and close icons overlay the top corners. A button appears only when both its text and its
 * callback are set, and an icon only when its callback is set. showFullScreenError chooses which
 * display to render, builds one from a plain message when no display is given, and renders nothing
 * when it has neither.
 */
package app.ui.error2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.presentation.buttons.CMPrimaryButton
import app.presentation.buttons.CMSecondaryButton
import app.compose.animation.buttonPress
import app.error.model.FullScreenErrorDisplay
import app.resources2.Drawables
import app.theme2.AppTheme
import app.theme2.SpacingScale

/**
 * Shows a simple full screen error page.
 */
@Composable
fun CMFullScreenError(
    modifier: Modifier = Modifier,
    display: FullScreenErrorDisplay,
) {
    // The Box lets the corner icons draw over the column, and its content stays inside the
    // system-bar insets plus the spacing16 padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(SpacingScale.spacing16),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Text(
                text = display.title,
                modifier = Modifier.padding(top = SpacingScale.spacing24),
                color = AppTheme.colors.textPrimary,
                style = if (display.title.length > 20) AppTheme.typography.h5 else AppTheme.typography.h4,
            )

            Text(
                text = display.subtitle,
                modifier = Modifier.padding(
                    top = SpacingScale.spacing20,
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body1,
            )

            // The weighted spacer takes all leftover height, which puts the buttons at the bottom
            // of the column.
            Spacer(modifier = Modifier.weight(1f))

            // A button is drawn only if both its text and its handler are non-null, so either one
            // missing hides it.
            if (display.primaryButtonText != null && display.onPrimaryButtonClicked != null) {
                CMPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = display.primaryButtonText,
                    onClick = display.onPrimaryButtonClicked,
                )
            }

            if (display.secondaryButtonText != null && display.onSecondaryButtonClicked != null) {
                CMSecondaryButton(
                    modifier = Modifier
                        .padding(top = SpacingScale.spacing12)
                        .fillMaxWidth(),
                    text = display.secondaryButtonText,
                    onClick = display.onSecondaryButtonClicked,
                )
            }
        }

        // The icons come after the column so they draw on top of it, aligned to the Box's corners.
        if (display.onBackButtonClicked != null) {
            Image(
                painter = painterResource(Drawables.icBack),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .buttonPress(onClick = display.onBackButtonClicked),
                colorFilter = ColorFilter.tint(AppTheme.colors.textSecondary),
            )
        }

        if (display.onCloseButtonClicked != null) {
            Image(
                painter = painterResource(Drawables.icClose),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .buttonPress(onClick = display.onCloseButtonClicked),
                colorFilter = ColorFilter.tint(AppTheme.colors.textSecondary),
            )
        }
    }
}

/**
 * Shows a screen's error state full screen: the given display, or one that only names [message].
 * Nothing is shown when neither is given.
 */
@Composable
fun showFullScreenError(
    errorDisplay: FullScreenErrorDisplay? = null,
    error: FullScreenErrorDisplay? = errorDisplay,
    message: String? = null,
    modifier: Modifier = Modifier,
) {
    // The error argument wins, and it defaults to errorDisplay. Next a message becomes a display,
    // with every other constructor argument empty or null. With neither, the early return draws
    // nothing.
    val display = error
        ?: message?.let { FullScreenErrorDisplay(it, "", null, null, null, null, null, null) }
        ?: return
    CMFullScreenError(modifier = modifier, display = display)
}
