/*
 * Shows a full-screen success screen on a black surface: a confetti Lottie animation above
 * caller-supplied header and card content, with a close-style back button. One Lottie progress
 * value drives everything. The header appears once confetti passes 10%. Past 90% the header flag
 * turns true and the confetti box shrinks from full screen height to a quarter. The box height
 * follows an animated fraction, so the collapse is smooth, and the confetti fades out once that
 * fraction settles at 0.25.
 */
package app.presentation.backbutton

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.theme2.AppPalette
import app.theme2.SpacingScale
import accessibility.AccessibilityData
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieAnimation

/**
 * headerContent gets a Boolean that turns true once the confetti is past 90% or isComplete is set,
 * so the header can switch to its finished state.
 */
@Composable
fun CmSuccessLayout(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    animateIn: Boolean = false,
    isComplete: Boolean = false,
    scrollState: ScrollState? = null,
    accessibilityData: AccessibilityData? = null,
    alignment: Alignment = Alignment.BottomStart,
    headerContent: @Composable AnimatedVisibilityScope.(Boolean) -> Unit,
    cardContent: @Composable ColumnScope.() -> Unit,
) {
    // A caller-supplied scroll state lets the caller read or drive scrolling. Without one, a
    // remembered state keeps the position across recompositions.
    val scroll = scrollState ?: rememberScrollState()
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Target fraction of screen height for the confetti box: 0.25 when animateIn is set, otherwise
    // 1 (full height) until the confetti nearly ends.
    var progress by remember { mutableStateOf(if (animateIn) 0.25f else 1f) }
    // Animates toward the target so height changes are smooth. This animated value, not the
    // target, sets the box height and the confetti visibility.
    val progri by animateFloatAsState(progress)
    val image by rememberLottieComposition(LottieCompositionSpec.Asset("confetti.json"))

    // Lottie playback progress from 0 to 1. It starts once the asset has loaded.
    val confetti by animateLottieCompositionAsState(composition = image)
    val bgColor = AppPalette.black
    // Keyed on the progress value, so the effect runs again at every frame and catches the moment
    // it first passes 0.9.
    LaunchedEffect(confetti) {
        // Collapse the header area once the confetti has nearly finished
        if (confetti > .9f) {
            progress = .25f
        }
    }
    Surface(
        modifier = modifier.fillMaxSize(),
        color = bgColor,
    ) {
        // Insets padding keeps the back button and content clear of the status and navigation
        // bars. Any click simply forwards to onBackClicked.
        CMBackButtonLayout(
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
            enabled = true,
            onClick = { onBackClicked() },
            themeMode = ThemeMode.Light,
            backButtonMode = BackButtonMode.Close,
            accessibilityData = accessibilityData,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scroll),
                verticalArrangement = Arrangement.Top,
            ) {
                // Height is screen height times the animated fraction, e.g. 800dp at fraction 1,
                // easing to 200dp at 0.25.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((screenHeight * progri).dp),
                ) {
                    // Without animateIn, the confetti stays while the fraction is above 0.25. It
                    // fades out once the collapse animation reaches exactly 0.25.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = progri > .25f || animateIn,
                        exit = fadeOut(),
                    ) {
                        LottieAnimation(
                            composition = image,
                            progress = { confetti },
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    // LocalInspectionMode keeps the header visible in previews, where the confetti
                    // may not play. It scales in from its bottom centre while expanding upward.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = confetti > 0.1f || LocalInspectionMode.current,
                        modifier = Modifier
                            .padding(SpacingScale.spacing1)
                            .align(alignment),
                        enter = scaleIn(transformOrigin = TransformOrigin(0.5f, 1f)) +
                            expandVertically(expandFrom = Alignment.Bottom),
                    ) {
                        headerContent(confetti > .9f || isComplete)
                    }
                }
                // The card is placed below the confetti box in the same scrolling column, so it
                // moves up as the box shrinks.
                cardContent()
            }
        }
    }
}
