/*
 * Draws one horizontal menu row: an optional looping Lottie animation loaded from a URL, an
 * optional drawable icon, a title with an optional subtitle, and a fixed trailing icon, separated
 * by fixed-width spacers. When color is passed, it tints the leading icon, the title and the
 * trailing icon. Without it, the title and trailing icon use the theme's primary color. Every
 * element except the animation gets placeholder(enabled).
 */
package app.elreto.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.resources2.Drawables
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import membership.menu.MyCmButtonDisplay as ButtonDisplay
import ui.placeholder.placeholder
import androidx.compose.material.Text

@Composable
fun MyCmButton(modifier: Modifier = Modifier, display: ButtonDisplay, enabled: Boolean, color: Color? = null) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The animation and the icon are independent, so when both are set both are shown, each
        // followed by its own spacer.
        display.animation?.let {
            // The composition stays null until the URL has loaded, so nothing is drawn until then,
            // but the fixed size still reserves the space.
            val composition by rememberLottieComposition(LottieCompositionSpec.Url(it))

            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(Dimens.size1),
                iterations = LottieConstants.IterateForever,
            )

            Spacer(Modifier.width(SpacingScale.spacing04))
        }

        // With no color the colorFilter is null, so the drawable keeps its own colors.
        display.icon?.let { icon ->
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size1).placeholder(enabled),
                colorFilter = color?.let { tint -> ColorFilter.tint(tint) },
            )

            Spacer(Modifier.width(SpacingScale.spacing04))
        }

        // weight(1f) gives the text column all the width left after the leading items, the spacer
        // and the trailing icon, which keeps the trailing icon at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing28),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = display.title,
                modifier = Modifier.placeholder(enabled),
                color = color ?: AppTheme.colors.primary,
                style = AppTheme.typography.title,
            )

            // The subtitle always uses the secondary color, whatever color is passed.
            display.subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.placeholder(enabled),
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.subtitle,
                )
            }
        }

        Spacer(Modifier.width(SpacingScale.spacing72))

        // Unlike the leading icon, this one is always tinted, falling back to the primary color.
        Image(
            painter = painterResource(Drawables.trailingIcon),
            contentDescription = null,
            modifier = Modifier.size(Dimens.trailingIconSize).placeholder(enabled),
            colorFilter = ColorFilter.tint(color ?: AppTheme.colors.primary),
        )
    }
}
