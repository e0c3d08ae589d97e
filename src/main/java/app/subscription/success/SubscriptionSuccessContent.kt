/*
 * Shows a full-screen success screen on black, with a one-shot confetti animation layered behind
 * scrollable content. Every text and accessibility value comes from the Content state passed in.
 * User input leaves only through onEvent: the layout's close button sends Action.Close and the
 * primary button sends Action.BookNow. The confetti layer is wrapped in clearSemantics and fades
 * out once playback finishes. The title and icon are merged into one accessibility node with its
 * own label.
 */
package app.subscription.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.presentation.backbutton.BackButtonMode
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.backbutton.ThemeMode
import app.presentation.buttons.CMPrimaryButton
import accessibility2.clearSemantics
import app.resources.R
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.theme2.TextPrimary
import app.ui.state.Action
import app.ui.state.State as ScreenState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation

@Composable
fun SubscriptionSuccessContent(display: ScreenState.Content, onEvent: (Action) -> Unit) {
    // Remembered so the scroll position survives recomposition; the content column scrolls with
    // it.
    val scrollState = rememberScrollState()
    // The composition loads asynchronously from the assets folder, so it is null until parsing
    // finishes and LottieAnimation draws nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("confetti.json"))
    // Plays once; the confetti fades out when the animation reaches its end
    val progress = animateLottieCompositionAsState(composition)

    // The close lambda is remembered with onEvent as its key, so the layout receives the same
    // instance across recompositions until the callback itself changes.
    CMBackButtonLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .windowInsetsPadding(WindowInsets.systemBars),
        enabled = true,
        onClick = remember(onEvent) { { onEvent(Action.Close) } },
        themeMode = ThemeMode.Light,
        backButtonMode = BackButtonMode.Close,
        accessibilityData = display.closeAccessibilityData
    ) {
        // Box stacks its children in declaration order, so the animation is drawn first and the
        // content column on top of it.
        Box(modifier = Modifier) {
            // Visible from the first frame, so only the exit transition matters; once fadeOut
            // completes, the animation leaves the composition.
            AnimatedVisibility(
                visible = !progress.isAtEnd,
                modifier = Modifier.fillMaxSize().clearSemantics(),
                exit = fadeOut(),
            ) {
                // Passing progress as a lambda means each frame's value is read at draw time
                // rather than recomposing this scope; FillWidth scales the confetti to the screen
                // width.
                LottieAnimation(
                    composition = composition,
                    progress = { progress.progress },
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillWidth
                )
            }
            // Padding comes before fillMaxSize, so the column fills the space left inside the
            // padding.
            Column(
                modifier = Modifier
                    .padding(SpacingScale.spacing4)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top
            ) {
                // Merging descendants makes the title and icon a single focus stop, announced with
                // titleAccessibilityLabel instead of the visible title text.
                Column(
                    modifier = Modifier
                        .semantics(mergeDescendants = true) { contentDescription = display.titleAccessibilityLabel },
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        modifier = Modifier.clearSemantics(),
                        text = display.title,
                        style = AppTheme.typography.headline,
                        color = TextPrimary
                    )
                    // Icon is as tall as the font size of the title style
                    val iconHeight = with(LocalDensity.current) { AppTheme.typography.title.fontSize.toDp() }
                    // A null description marks the icon as decorative. FillHeight scales it to the
                    // minimum height while keeping its aspect ratio, anchored to the start. With a
                    // 20.sp font size at font scale 1.5, the minimum height becomes 30.dp.
                    Image(
                        painter = painterResource(R.drawable.subscription_success_icon),
                        contentDescription = null,
                        modifier = Modifier.heightIn(min = iconHeight),
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.FillHeight
                    )
                }

                // The description stays outside the merged title node, so screen readers reach it
                // as a separate element.
                Text(
                    modifier = Modifier.padding(top = SpacingScale.spacing4),
                    text = display.description,
                    style = AppTheme.typography.body,
                    color = TextPrimary
                )
                Spacer(modifier = Modifier.weight(1f))
                // The label and accessibility data come from the state, and a tap sends
                // Action.BookNow to the caller.
                CMPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = display.button,
                    onClick  = { onEvent(Action.BookNow) },
                    accessibilityData = display.buttonAccessibilityData,
                )
            }
        }
    }
}
