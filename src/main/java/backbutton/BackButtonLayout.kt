/*
 * Draws caller content in a Box and lays a back button at the top start, a close button at the top
 * end, or both over it, chosen by ButtonType. The system back gesture is routed to the same click
 * callback. Each button stacks a shadowed circle, whose alpha is animated by the enabled flag,
 * under a tinted icon. buttonBackground and iconTint pick the colors from ButtonDisplay and the
 * system dark theme. backPressHandler registers one OnBackPressedCallback while composed and
 * removes it on dispose.
 */
package backbutton

import accessibility.AccessibilityData
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.traversalIndex
import app.compose.animation.buttonPress
import resources.R
import accessibility2.mergeSemanticsWithClick
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.ColorDark
import app.theme2.ColorLight
import app.theme2.ColorOnLight
import app.theme2.Dimens
import app.theme2.SpacingScale

// Forwards system back presses to the latest onBackPressed while this is in the composition.
@Composable
fun backPressHandler(
    onBackPressedDispatcherOwner: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // rememberUpdatedState lets the callback remembered below call the newest onBackPressed after
    // recomposition without being re-created.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    // Created once per composition and constructed enabled (true), so it takes every back press
    // while registered, whatever the buttons' enabled flag is.
    val backPressedCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }
    // Keyed on the dispatcher: if it changes, onDispose removes the callback before it is added to
    // the new dispatcher. A null dispatcher registers nothing.
    DisposableEffect(onBackPressedDispatcherOwner) {
        onBackPressedDispatcherOwner?.addCallback(backPressedCallback)
        onDispose {
            backPressedCallback.remove()
        }
    }
}

@Composable
private fun backButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    semanticsOwner: AccessibilityData?,
    style: ButtonDisplay
) {
    // Divisor for the icon clip below: enabled animates toward 2, disabled toward 1.
    val lineWidth by animateFloatAsState(if (enabled) 2.0f else 1.0f)
    // Only the background circle takes this alpha, so with enabled false the circle fades out but
    // the icon stays drawn.
    val opacity by animateFloatAsState(if (enabled) 1.0f else 0.0f)
    val backgroundColor = buttonBackground(style, isSystemInDarkTheme(), AppTheme.colors)
    val iconTint = iconTint(style, isSystemInDarkTheme())
    // traversalIndex -1f puts this node before siblings with the default index 0 in accessibility
    // traversal. mergeDescendants folds the icon into the button's single node.
    Box(
        modifier = modifier
            .buttonPress(label = semanticsOwner?.label, onClick = onClick)
            .mergeSemanticsWithClick(semanticsOwner, mergeDescendants = true, properties = { traversalIndex = -1f }),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer(alpha = opacity)
                .size(Dimens.buttonSize)
                .padding(SpacingScale.buttonPadding)
                .shadow(Dimens.buttonElevation, CircleShape)
                .clip(CircleShape)
                .background(backgroundColor)
        )
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.backIconSize)
                .padding(start = SpacingScale.iconStartPadding)
                .drawWithContent {
                    // Only the left part of the icon is drawn, its width divided by the animated value
                    clipRect(right = size.width / lineWidth) {
                        // For example, with a 24px-wide icon, enabled gives right = 24 / 2 = 12,
                        // so only the left half shows. Disabled gives right = 24 / 1 = 24, so the
                        // whole icon shows.
                        this@drawWithContent.drawContent()
                    }
                },
            colorFilter = ColorFilter.tint(iconTint)
        )
    }
}

@Composable
fun backButtonLayout(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onButtonClicked: (ButtonType) -> Unit,
    style: ButtonDisplay = ButtonDisplay.Auto,
    type: ButtonType = ButtonType.Back,
    backButtonSemantics: AccessibilityData? = null,
    closeButtonSemantics: AccessibilityData? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Back presses always report ButtonType.Back, even when type is Close and no back button is
    // drawn.
    backPressHandler(onBackPressed = { onButtonClicked(ButtonType.Back) })
    Box(modifier = modifier) {
        // Content is emitted first, so the buttons added after it are drawn on top of it.
        content()
        // Back buttons align TopStart and close buttons align TopEnd. Each click lambda reports
        // its own ButtonType to the single onButtonClicked.
        when (type) {
            ButtonType.Both -> {
                backButton(
                    Modifier.align(Alignment.TopStart).padding(SpacingScale.buttonPadding),
                    enabled,
                    { onButtonClicked(ButtonType.Back) },
                    backButtonSemantics,
                    style
                )
                closeButton(
                    Modifier.align(Alignment.TopEnd).padding(SpacingScale.buttonPadding),
                    enabled,
                    { onButtonClicked(ButtonType.Close) },
                    closeButtonSemantics,
                    style
                )
            }
            ButtonType.Back -> {
                backButton(
                    Modifier.align(Alignment.TopStart).padding(SpacingScale.buttonPadding),
                    enabled,
                    { onButtonClicked(ButtonType.Back) },
                    backButtonSemantics,
                    style
                )
            }
            ButtonType.Close -> {
                closeButton(
                    Modifier.align(Alignment.TopEnd).padding(SpacingScale.buttonPadding),
                    enabled,
                    { onButtonClicked(ButtonType.Close) },
                    closeButtonSemantics,
                    style
                )
            }
        }
    }
}

@Composable
fun closeButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    semanticsOwner: AccessibilityData?,
    style: ButtonDisplay
) {
    // Unlike backButton, there is no clip animation: enabled only fades the background circle.
    val opacity by animateFloatAsState(if (enabled) 1.0f else 0.0f)
    val backgroundColor = buttonBackground(style, isSystemInDarkTheme(), AppTheme.colors)
    val iconTint = iconTint(style, isSystemInDarkTheme())
    Box(
        modifier = modifier
            .buttonPress(label = semanticsOwner?.label, onClick = onClick)
            .mergeSemanticsWithClick(semanticsOwner, mergeDescendants = true, properties = { traversalIndex = -1f }),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer(alpha = opacity)
                .size(Dimens.buttonSize)
                .padding(SpacingScale.buttonPadding)
                .shadow(Dimens.buttonElevation, CircleShape)
                .clip(CircleShape)
                .background(backgroundColor)
        )
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(Dimens.closeIconSize),
            colorFilter = ColorFilter.tint(iconTint)
        )
    }
}

/**
 * Auto follows the system theme through the AppColors surface colors. Dark and Light ignore
 * isDarkMode and use fixed colors.
 */
private fun buttonBackground(style: ButtonDisplay, isDarkMode: Boolean, colors: AppColors): Color {
    return when (style) {
        ButtonDisplay.Auto -> if (isDarkMode) colors.surfaceDark else colors.surfaceLight
        ButtonDisplay.Dark -> ColorDark
        ButtonDisplay.Light -> ColorLight
    }
}

/**
 * Matches buttonBackground: Dark gets ColorLight icons, Light gets ColorOnLight, and Auto chooses
 * between them by theme. Both whens are expressions without else, so a new ButtonDisplay value
 * needs a branch in each.
 */
private fun iconTint(style: ButtonDisplay, isDarkMode: Boolean): Color {
    return when (style) {
        ButtonDisplay.Auto -> if (isDarkMode) ColorLight else ColorOnLight
        ButtonDisplay.Dark -> ColorLight
        ButtonDisplay.Light -> ColorOnLight
    }
}
