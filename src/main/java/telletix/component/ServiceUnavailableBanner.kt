/*
 * Shows a full-width status banner for network connectivity changes or closed business hours,
 * sliding and fading it in and out. ServiceUnavailableBanner decides whether the banner is visible
 * from the two inputs. Banner chooses the text, background colour and icon by a fixed priority:
 * Connected, then Disconnected, then closed hours. Both functions must be given the same state so
 * the visibility and the chosen content agree.
 */
package telletix.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.branding
import chat.feed.NetworkIndicatorManager
import chat.ui.R
import androidx.compose.ui.res.stringResource

@Composable
private fun Banner(
    networkIndicatorState: NetworkIndicatorManager.NetworkState,
    isBusinessHoursOpen: Boolean,
) {
    // Network state is checked before business hours, so a Disconnected state with hours closed
    // shows the disconnected message rather than the service-unavailable one. When no branch
    // matches, the result is null and nothing is drawn.
    val bannerResources = when {
        networkIndicatorState == NetworkIndicatorManager.NetworkState.Connected -> {
            BannerResources(
                text = stringResource(R.string.banner_connected),
                backgroundColor = MaterialTheme.branding.common.success,
                icon = SMIIcons.BannerConnection
            )
        }

        networkIndicatorState == NetworkIndicatorManager.NetworkState.Disconnected -> {
            BannerResources(
                text = stringResource(R.string.banner_disconnected),
                backgroundColor = MaterialTheme.branding.telleTix.bannerBackground,
                icon = SMIIcons.BannerConnection
            )
        }

        // Reached only when the network state is neither Connected nor Disconnected, so the
        // closed-hours message never replaces a connectivity message.
        !isBusinessHoursOpen -> {
            BannerResources(
                text = stringResource(R.string.banner_service_unavailable),
                backgroundColor = MaterialTheme.branding.telleTix.bannerBackground,
                icon = SMIIcons.BannerBusinessHours
            )
        }

        else -> null
    }

    // A null result draws no Row, which leaves the animated container with no content.
    bannerResources?.let { bannerData ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(bannerData.backgroundColor),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null because the text next to the icon carries the
            // meaning. Padding is applied after the fixed size, so it is taken from inside the
            // iconMedium box and shrinks the drawn icon instead of adding space around it.
            Icon(
                painter = bannerData.icon,
                contentDescription = null,
                modifier = Modifier.size(Spacing.SizeTokens.iconMedium).padding(start = Spacing.PaddingTokens.large),
                tint = MaterialTheme.branding.telleTix.bannerText
            )
            Text(
                text = bannerData.text,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(Spacing.PaddingTokens.large),
                color = MaterialTheme.branding.telleTix.bannerText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Animated banner, visible while business hours are closed or the network indicator state is not None.
 */
@Composable
internal fun ServiceUnavailableBanner(
    networkIndicatorState: NetworkIndicatorManager.NetworkState,
    isBusinessHoursOpen: Boolean
) {
    // For example, with hours open and state Connected this is true. With hours open and state
    // None it is false.
    val shouldShowBanner = !isBusinessHoursOpen || networkIndicatorState != NetworkIndicatorManager.NetworkState.None

    // The enter slide starts at offset 0, so it does not move the banner. The banner appears by
    // expanding from its top edge and fading in from 30% alpha. Exit uses the default slide,
    // shrink and fade.
    AnimatedVisibility(
        visible = shouldShowBanner,
        enter = slideInVertically(
            initialOffsetY = { 0 }
        ) + expandVertically(
            expandFrom = Alignment.Top
        ) + fadeIn(
            initialAlpha = 0.3f
        ),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        Banner(networkIndicatorState, isBusinessHoursOpen)
    }
}
