/*
 * Renders the signed-out profile screen as a black full-screen surface with three layers. A video
 * panel sits anchored bottom-right, a headline from display.title sits at the top, and a bottom
 * block holds the perk label and a primary button. One PlayerController is kept for the
 * composable's lifetime, starts one of two guest videos, feeds the PlayerView built in the
 * AndroidView factory and observes the current lifecycle while the screen is shown. The button
 * only reports display.button.event through onEvent, and the caller decides what happens next.
 */
package app.elreto.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.errors.ConversationSender
import app.presentation.buttons.PrimaryButton
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.SpacingScale
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import membership.menu.NavItem
import membership.menu.ProfileMenuState.Anonymous as PerkItem
import app.video.PlayerController

@Composable
@SuppressLint("OpaqueUnitKey")
fun MyCmNoLoginContent(
    modifier: Modifier = Modifier,
    display: PerkItem,
    onEvent: (NavItem) -> Unit
) {
    val context = LocalContext.current
    val currentLifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // remember keeps one controller across recompositions, so play, the PlayerView and the
    // lifecycle observer all use the same instance.
    val controller = remember { PlayerController(context) }

    // Picks one of the two videos at random, once per composition
    val sender = remember { listOf(ConversationSender.guestVideo1, ConversationSender.guestVideo2).random() }
    // Keyed on Unit, so play runs once when the composable enters composition and is not repeated
    // on recomposition; the remembered sender also stays fixed.
    LaunchedEffect(Unit) { controller.play(sender) }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = AppPalette.black,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = SpacingScale.extraLarge)
        ) {
            // The factory runs once when the view is created, which is why the player is attached
            // there. A height of 600dp with aspect ratio 0.5 gives a panel 300dp wide. It is
            // aligned to the Box's bottom end and then moved 50dp right, so its right 50dp extend
            // beyond the Box's end edge.
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        // RESIZE_MODE_FILL stretches the video to the panel's bounds regardless of
                        // the video's own aspect ratio; the two calls after it keep playback
                        // controls off screen.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                        hideController()
                        useController = false
                        player = controller.player()
                    }
                },
                modifier = Modifier
                    .height(600.dp)
                    .aspectRatio(0.5f)
                    .offset(x = 50.dp)
                    .align(Alignment.BottomEnd)

            )
            // Keyed on Unit, so the controller is added as an observer once; reading .value uses
            // the latest owner held by rememberUpdatedState, and onDispose removes the controller
            // when this leaves composition.
            DisposableEffect(Unit) {
                currentLifecycleOwner.value.lifecycle.addObserver(controller)
                onDispose { currentLifecycleOwner.value.lifecycle.removeObserver(controller) }
            }

            Text(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(SpacingScale.medium),
                style = AppTheme.typography.headline,
                color = AppPalette.white,
                text = display.title

            )
            // Bottom block stacked downward: perk text, a medium gap, the full-width button, then
            // an extra-extra-large spacer that lifts the button above the large bottom padding.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(SpacingScale.medium)
                    .padding(bottom = SpacingScale.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    color = AppPalette.white,
                    style = AppTheme.typography.body,
                    text = display.perkLabel
                )

                Spacer(modifier = Modifier.height(SpacingScale.medium))

                // Forwards display.button.event unchanged to the caller's onEvent.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = display.button.title,
                    onClick = { onEvent(display.button.event) }
                )

                Spacer(modifier = Modifier.height(SpacingScale.extraExtraLarge))
            }
        }
    }


}
