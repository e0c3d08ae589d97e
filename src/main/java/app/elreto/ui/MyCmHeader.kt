/*
 * Draws a black header box with a video clip in the bottom end corner and, on the start side, a
 * logo or greeting above the user's name. One PlayerController is kept across recompositions: a
 * launched effect starts the chosen clip, the controller's visible state fades the video view in,
 * and a disposable effect ties the controller to the host lifecycle while that view is shown.
 * Subscriber status decides the clip, the video frame's shape and offset, and whether the logo or
 * the greeting appears.
 */
package app.elreto.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.errors.ConversationSender
import app.errors.IconRes
import app.compose.modifier.onlyIf
import app.theme2.AppPalette
import app.theme2.SpacingScale
import app.theme2.AppTheme
import app.loading.placeholder
import app.video.PlayerController
import membership.menu.MyCmHeaderDisplay

/**
 * The lint check is silenced because the lifecycle effect below is keyed on Unit.
 */
@SuppressLint("OpaqueUnitKey")
@Composable
fun MyCmHeader(
    modifier: Modifier = Modifier,
    display: MyCmHeaderDisplay,
    loading: Boolean,
) {
    val context = LocalContext.current
    // Held as updated state, so the effect objects read the owner from the latest composition.
    val currentOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Remembered without keys, so one controller serves both the view factory and the lifecycle
    // effect while this composable stays composed.
    val controller = remember {
        PlayerController(context)
    }

    // Subscribers always get the same clip, everyone else one of two picked at random.
    val pickedIndex = remember(display.isSubscriber) {
        if (display.isSubscriber) {
            ConversationSender.subscriberVideo
        } else {
            // The random pick is remembered under isSubscriber, so it only changes when that
            // status changes.
            listOf(ConversationSender.guestVideo1, ConversationSender.guestVideo2).random()
        }
    }

		// Height is width divided by 1.5; for example, a width of 360dp gives a height of 240dp.
		Box(
				modifier = modifier
						.fillMaxWidth()
						.aspectRatio(1.5f)
						.background(AppPalette.black)
            ,
				contentAlignment = Alignment.TopStart
		) {
        // Its value decides whether the video layer is shown, and the controller decides when it
        // changes.
        val visibleState = controller.visibleState()

        // Keyed like pickedIndex, so a change in subscriber status restarts playback with the
        // newly picked clip.
        LaunchedEffect(display.isSubscriber) {
            controller.play(pickedIndex)
        }

        // Fades in over 200 ms with linear easing. No exit is set, so the default exit applies.
        AnimatedVisibility(
            visible = visibleState.value,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd),
            enter = fadeIn(animationSpec = tween(200, easing = LinearEasing))
        ) {
            // Subscribers get a nearly square 1.17 frame moved down 50dp. Guests get a tall 0.6
            // frame moved down 80dp with horizontal padding.
            AndroidView(
                factory = PlayerViewFactory(context, controller),
                modifier = Modifier
                    .aspectRatio(if (display.isSubscriber) 1.17f else 0.6f, true)
                    .offset(y = if (display.isSubscriber) 50.dp else 80.dp)
                    .onlyIf(!display.isSubscriber) {
                        padding(horizontal = SpacingScale.spacing16)
                    }
                    .align(Alignment.BottomEnd)
            )
            // Sits inside AnimatedVisibility, so the observer is removed when the video content
            // leaves and added again when it returns. Because the effect is keyed on Unit, it does
            // not re-run when only the owner changes.
            DisposableEffect(Unit, LifecycleObserverEffect(currentOwner, controller))
        }

        // Centred vertically on the start side and inset from the start edge only.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = SpacingScale.spacing24, top = 0.dp, end = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing16)
        ) {
            // Subscribers see the logo in place of any greeting. Guests see the greeting only when
            // it is non-null.
            if (display.isSubscriber) {
                Image(
                        painter = painterResource(IconRes.headerLogo),
                        contentDescription = null,
                        modifier = Modifier.placeholder(loading)
                )
            } else if (display.greeting != null) {
                Text(
                        text = display.greeting,
                        modifier = Modifier.placeholder(loading),
                        color = AppPalette.headerText,
                        style = AppTheme.typography.greetingStyle
                )
            }
            // The name is always shown, and each item is masked by a placeholder while loading is
            // true.
            Text(
                    text = display.name,
                    modifier = Modifier.placeholder(loading),
                    color = AppPalette.headerText,
                    style = AppTheme.typography.userNameStyle
            )
        }
    }
}
