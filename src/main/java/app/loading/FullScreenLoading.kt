/*
 * Draws a full-screen loading state: a looping, tinted Lottie spinner above a carousel of loading
 * messages, centered on a themed background. The spinner colour follows the system dark setting
 * and reaches the animation through a dynamic colour filter.
 */
package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import app.compose.text.CMTextCarousel as TextCarousel
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale

@Composable
fun FullScreenLoading(
    display: LoadingDisplay,
    modifier: Modifier = Modifier
) {
    // The composition stays null until the asset has loaded, and LottieAnimation draws nothing
    // while it is null.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("spinner_button.json")
    )

    // White under the system dark theme, palette3 otherwise.
    val spinnerColor = if (isSystemInDarkTheme()) AppPalette.white else AppPalette.palette3

    // tints every layer of the spinner animation
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(spinnerColor.toArgb()),
            keyPath = arrayOf("**")
        )
    )

    // fillMaxSize lets the background cover whatever area the caller's modifier allows.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.palette11),
        contentAlignment = Alignment.Center
    ) {
        // Keeps spacing24 between the spinner and the messages, and the column sits centered in
        // the box.
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing24),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Int.MAX_VALUE iterations keep the spinner looping for as long as the screen is
            // shown.
            LottieAnimation(
                composition,
                modifier = Modifier.size(Dimens.spacing60),
                iterations = Int.MAX_VALUE,
                dynamicProperties = dynamicProperties
            )
            TextCarousel(display.messages, AppTheme.colors.palette19)
        }
    }
}
