/*
 * Draws a tappable row with a text label followed by a trailing icon. The icon is an arrow image,
 * or a looping Lottie spinner while isLoading is true. The text, arrow and spinner are all tinted
 * with the single color parameter. The Lottie composition and its color override are remembered on
 * every composition, even when isLoading is false. Toggling isLoading therefore swaps the icon
 * without reloading the asset.
 */
package app.presentation.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import app.resources2.Drawables
import app.compose.animation.buttonPressWithDefaults

@Composable
fun CmArrowButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    color: Color = AppTheme.colors.primary,
    isLoading: Boolean = false,
) {
    // Loaded from the app's assets. Until loading finishes the composition is null, and the
    // spinner draws nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("spinner_button.json"))
    // The "**" key path matches every layer of the animation, so the whole spinner is recolored to
    // color.
    val dynProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(color.toArgb()),
            keyPath = arrayOf("**"),
        ),
    )

    // Click handling, the button role and the accessibility description are attached to the whole
    // row through this modifier, not to the text or the icon.
    val buttonModifier = modifier.buttonPressWithDefaults(
        contentDescription = contentDescription,
        role = Role.Button,
        onButtonClick = onClick,
    )

    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = buttonModifier) {
        Text(text = text,
            color = color,
            style = AppTheme.typography.button)
        // Gap between the label and the icon in both states.
        Spacer(modifier = Modifier.width(SpacingScale.spacing4))
        if (isLoading) {
            // The start padding adds to the fixed spacer before it, so the spinner sits further
            // from the text than the arrow does.
            LottieAnimation(composition = composition,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier.padding(end = SpacingScale.spacing8, start = SpacingScale.spacing16)
                    .size(Dimens.spinnerSize),
                dynamicProperties = dynProperties)
        } else {
            // The icon has no description of its own, since the row's modifier already provides
            // the button's description.
            Image(painter = painterResource(id = Drawables.arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color))
        }
    }
}
