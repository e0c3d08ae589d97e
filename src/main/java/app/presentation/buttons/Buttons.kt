/*
 * Draws the app's three button styles in Jetpack Compose through one private function that is
 * handed the colors for each style. PrimaryButton, SecondaryButton and TertiaryButton each pass
 * fixed or caller-given colors to drawBaseButton. The CM-prefixed functions rename their
 * parameters and forward to those three. drawBaseButton watches its own press state to pick the
 * background, shows a looping Lottie spinner in place of the label while loading, and ignores
 * clicks while loading or disabled.
 */
package app.presentation.buttons

import accessibility.AccessibilityData
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.compose.animation.buttonPressWithDefaults
import app.compose.modifier.ifNotNull
import app.compose.modifier.onlyIf
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.Palette13
import app.theme2.SmallSpacing
import app.theme2.SpacingScale
import app.theme2.White
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * Clicks reach onClick only when enabled is true and loading is false; both the enabled flag given
 * to buttonPressWithDefaults and the guard inside the onClick lambda check this. Content and
 * background use the two flags differently: loading=true shows the spinner even on a disabled
 * button, while enabled=false forces the disabled background whatever loading is.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun drawBaseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    label: String,
    accessibilityData: AccessibilityData? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    enabledBackgroundColor: Color,
    loadingBackgroundColor: Color,
    enabledLabelColor: Color,
    disabledBackgroundColor: Color,
    disabledLabelColor: Color,
    borderColor: Color?,
) {
    // The interaction source is remembered so it survives recomposition. It is shared between
    // buttonPressWithDefaults, which emits the press interactions, and collectIsPressedAsState, so
    // each press or release recomposes the background.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The composition loads asynchronously and is null until the asset is read, so the spinner
    // area stays blank for the first frames of a loading state.
    val spinnerComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("spinner_button.json"),
    )

    // Tints the whole spinner animation with the label color.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            SimpleColorFilter(enabledLabelColor.toArgb()),
            "**",
        ),
    )

    // Modifier order matters here: background and border come before padding, so they cover the
    // full button and the label sits inside. The disabled clearAndSetSemantics comes after the
    // earlier semantics block, so it can replace what that block set.
    Row(
        modifier = modifier
            .heightIn(min = Dimens.buttonMinHeight)
            .semantics {
                // A contentDescription is set only when accessibilityData and its label are both
                // non-null; otherwise this block adds nothing.
                accessibilityData?.label?.let {
                    contentDescription = it
                }
            }
            .buttonPressWithDefaults(
                enabled = enabled && !loading,
                interactionSource = interactionSource,
                clickLabel = accessibilityData?.action,
                role = Role.Button,
                onLongClick = onLongClick,
                onClick = { if (!loading && enabled) onClick() },
            )
            .background(
                color = if (enabled) {
                    // The loadingBackgroundColor appears only while an enabled, non-loading button
                    // is pressed. For example, enabled=true, isPressed=true and loading=true falls
                    // to enabledBackgroundColor.
                    if (isPressed && !loading) loadingBackgroundColor else enabledBackgroundColor
                } else {
                    // Disabled takes precedence over both the pressed and the loading state for
                    // the background.
                    disabledBackgroundColor
                },
                shape = RoundedCornerShape(SmallSpacing.s4),
            )
            .ifNotNull(borderColor) { color ->
                border(
                    BorderStroke(Dimens.size1Point5, color),
                    RoundedCornerShape(SmallSpacing.s4),
                )
            }
            .onlyIf(!enabled) {
                // When disabled, this replaces every semantics property set earlier, including the
                // accessibilityData label, and marks the node as disabled.
                // Screen readers therefore announce it as a disabled button.
                clearAndSetSemantics {
                    contentDescription = label
                    role = Role.Button
                    disabled()
                }
            }
            .padding(SpacingScale.dimen4),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner fully replaces the Text, so the label is not drawn at all while loading.
        if (loading) {
            LottieAnimation(
                composition = spinnerComposition,
                modifier = Modifier.height(Dimens.spinnerHeight),
                iterations = LottieConstants.IterateForever,
                dynamicProperties = dynamicProperties,
            )
        } else {
            // The label color depends only on enabled, because this branch is reached only when
            // loading is false.
            Text(
                text = label,
                color = if (enabled) enabledLabelColor else disabledLabelColor,
                style = AppTheme.typography.buttonPrimary,
            )
        }
    }
}

/**
 * Filled primary button.
 */
@Composable
public fun PrimaryButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    accessibilityData: AccessibilityData? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
) {
    // Filled style: primary theme color at rest, secondary while pressed, and tertiary for the
    // label and the spinner tint. A disabled button is Palette13 with a White label. A null border
    // skips the border modifier entirely.
    drawBaseButton(
        modifier = modifier,
        onClick = onClick,
        onLongClick = onLongClick,
        label = label,
        accessibilityData = accessibilityData,
        loading = loading,
        enabled = enabled,
        enabledBackgroundColor = AppTheme.colors.primary,
        loadingBackgroundColor = AppTheme.colors.secondary,
        enabledLabelColor = AppTheme.colors.tertiary,
        disabledBackgroundColor = Palette13,
        disabledLabelColor = White,
        borderColor = null,
    )
}

/**
 * Transparent button with a border.
 */
@Composable
public fun SecondaryButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    accessibilityData: AccessibilityData? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    labelColor: Color = AppTheme.colors.accent,
    borderColor: Color = AppTheme.colors.outline,
) {
    // The background is transparent in every state, so a press causes no visible background
    // change. The caller's border color is non-null, so a border is drawn even when the button is
    // disabled.
    drawBaseButton(
        modifier = modifier,
        onClick = onClick,
        onLongClick = onLongClick,
        label = label,
        accessibilityData = accessibilityData,
        loading = loading,
        enabled = enabled,
        enabledBackgroundColor = Color.Transparent,
        loadingBackgroundColor = Color.Transparent,
        enabledLabelColor = labelColor,
        disabledBackgroundColor = Color.Transparent,
        disabledLabelColor = Palette13,
        borderColor = borderColor,
    )
}

/**
 * Transparent button without a visible border.
 */
@Composable
public fun TertiaryButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    accessibilityData: AccessibilityData? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
) {
    // Color.Transparent is non-null, so ifNotNull still adds a border, but it cannot be seen. With
    // SecondaryButton's defaults, the label color is the same accent, so the border is the only
    // visible difference between the two styles.
    drawBaseButton(
        modifier = modifier,
        onClick = onClick,
        onLongClick = onLongClick,
        label = label,
        accessibilityData = accessibilityData,
        loading = loading,
        enabled = enabled,
        enabledBackgroundColor = Color.Transparent,
        loadingBackgroundColor = Color.Transparent,
        enabledLabelColor = AppTheme.colors.accent,
        disabledBackgroundColor = Color.Transparent,
        disabledLabelColor = Palette13,
        borderColor = Color.Transparent,
    )
}

/*
 * The screens call the buttons above under these names, with the label as text and the loading
 * and enabled flags under either of two names.
 */

@Composable
public fun CMPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    accessibilityData: AccessibilityData? = null,
    loading: Boolean = false,
    isLoading: Boolean = loading,
    enabled: Boolean = true,
    isEnabled: Boolean = enabled,
) {
    // isLoading defaults to loading and isEnabled defaults to enabled, and only the is-prefixed
    // values are forwarded. When both names are given, the is-prefixed one wins; for example,
    // loading=true with isLoading=false gives a button that is not loading.
    PrimaryButton(
        modifier = modifier,
        label = text,
        onClick = onClick,
        onLongClick = onLongClick,
        accessibilityData = accessibilityData,
        loading = isLoading,
        enabled = isEnabled,
    )
}

/**
 * There is no onLongClick parameter, so SecondaryButton's empty default is used and long presses
 * do nothing. textColor becomes SecondaryButton's labelColor.
 */
@Composable
public fun CMSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    accessibilityData: AccessibilityData? = null,
    loading: Boolean = false,
    isLoading: Boolean = loading,
    enabled: Boolean = true,
    isEnabled: Boolean = enabled,
    textColor: Color = AppTheme.colors.accent,
    borderColor: Color = AppTheme.colors.outline,
) {
    SecondaryButton(
        modifier = modifier,
        label = text,
        onClick = onClick,
        accessibilityData = accessibilityData,
        loading = isLoading,
        enabled = isEnabled,
        labelColor = textColor,
        borderColor = borderColor,
    )
}

/**
 * There is no onLongClick parameter here either, so TertiaryButton's empty default applies.
 * Loading and enabled resolve the same way as in CMPrimaryButton, with the is-prefixed names
 * taking precedence.
 */
@Composable
public fun CMTertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    accessibilityData: AccessibilityData? = null,
    loading: Boolean = false,
    isLoading: Boolean = loading,
    enabled: Boolean = true,
    isEnabled: Boolean = enabled,
) {
    TertiaryButton(
        modifier = modifier,
        label = text,
        onClick = onClick,
        accessibilityData = accessibilityData,
        loading = isLoading,
        enabled = isEnabled,
    )
}
