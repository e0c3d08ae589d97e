/*
 * Draws the top of a convenience home screen from a ConvenienceData wrapper: a colored banner with
 * a tappable greeting and name, an optional fading video layer driven by a PlayerController, and
 * an optional Lottie animation for pull to refresh, followed by info slips and a header card
 * pulled up to overlap the banner. Nothing is drawn when the wrapped data is null. Taps are
 * reported to the caller through onEvent as ReservationAction values, and the only state read here
 * is the player visibility state.
 */
package alertview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.compose.animation.buttonPress
import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceHeaderDisplay
import app.convenience2.ReservationAction
import app.errors.IconRes
import app.keycard.viewmodel.res
import app.loading.isAllStars
import app.loading.placeholder
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.SpacingScale
import com.ralretia.app.common_presentation.ui.components.refresh.model.PullToRefreshItem
import app.video.PlayerController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import androidx.compose.animation.core.LinearEasing
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup

/**
 * Takes the screen data, a player controller that may be null and turns off the video layer when
 * absent, an event sink for taps, and an optional pull-to-refresh item whose asset path feeds the
 * Lottie animation.
 */
@Composable
fun ConvenienceHeader(
    display: ConvenienceData<ConvenienceHeaderDisplay>,
    playerController: PlayerController?,
    onEvent: (ReservationAction) -> Unit,
    pullToRefreshItem: PullToRefreshItem? = null,
) {
    // Returning before any layout is emitted means a null payload leaves no empty banner or
    // spacing behind.
    if (display.data == null) return
    // Read during composition because the PlayerView factory below needs a Context to build the
    // view.
    val context = LocalContext.current

    // Falls back to a local hidden state when there is no player
    val isPlayerVisible by remember { playerController?.visibleState() ?: mutableStateOf(false) }

    Column {
        // aspectRatio 1.5 ties height to width, so a 360dp wide screen gives a 240dp tall banner,
        // and CenterStart puts the text column at the left middle while the later layers stack
        // over it.
        Box(
            modifier = Modifier
                .aspectRatio(1.5f)
                .clip(RectangleShape)
                .fillMaxWidth()
                .background(color = colorResource(display.data.backgroundColor.res)),
            contentAlignment = Alignment.CenterStart,
        ) {
            // zIndex 1 keeps the text above the video view declared after it in the same Box, and
            // merged heading semantics let a screen reader read badge, greeting and name as one
            // heading.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .semantics(mergeDescendants = true) { heading() }
                    .padding(start = SpacingScale.spacing24)
                    .buttonPress {
                        // The press only emits an event when a subscriber destination exists;
                        // otherwise the tap does nothing, and the tracking key is fixed for this
                        // label.
                        display.data.subscriberDestination?.let { subscriberDestination ->
                            onEvent(
                                ReservationAction.Destination(
                                    subscriberDestination,
                                    trackingKey = "home_header_mycmplus_label",
                                    params = null,
                                ),
                            )
                        }
                    },
            ) {
                // The badge is shown only for subscribers and adds 12 of bottom padding above the
                // greeting.
                if (display.data.isSubscriber) {
                    Image(
                        painter = painterResource(IconRes.subscriberBadge),
                        contentDescription = null,
                        modifier = Modifier.padding(bottom = SpacingScale.spacing12),
                    )
                }
                Row {
                    Text(
                        text = display.data.greeting.orEmpty(),
                        modifier = Modifier.padding(bottom = SpacingScale.spacing24),
                        color = AppPalette.white,
                        style = if (display.data.isSubscriber) {
                            AppTheme.typography.subscriberHeadline
                        } else {
                            AppTheme.typography.headline
                        },
                    )

                    Spacer(Modifier.width(SpacingScale.spacing8))

                    // The placeholder is applied only when isAllStars is true for the name and the
                    // wrapper reports loading, so a loaded name is always shown plainly.
                    Text(
                        text = display.data.name.orEmpty(),
                        modifier = Modifier
                            .padding(end = SpacingScale.spacing24)
                            .padding(bottom = SpacingScale.spacing24)
                            .placeholder(
                                display.data.name.isAllStars() && display.isLoading,
                            ),
                        color = AppPalette.white,
                        style = if (display.data.isSubscriber) {
                            AppTheme.typography.subscriberHeadline
                        } else {
                            AppTheme.typography.headline
                        },
                    )
                }
            }

            // isPlayerVisible came from a remember without keys, so the state object from the
            // first composition stays in use even if a different controller is passed later; entry
            // fades in over 200 ms linearly, while exit uses the AnimatedVisibility default.
            if (playerController != null) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = isPlayerVisible,
                    enter = fadeIn(animationSpec = tween(durationMillis = 200, easing = LinearEasing)),
                ) {
                    // The factory runs only when the view is created and there is no update block,
                    // so the player from playerController.player() is attached once; the controls
                    // are hidden and turned off, and RESIZE_MODE_FILL stretches the video to fill
                    // the banner.
                    AndroidView(
                        factory = {
                            PlayerView(context).apply {
                                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                                hideController()
                                useController = false
                                player = playerController.player()
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .offset(y = SpacingScale.spacing12)
                            .padding(horizontal = SpacingScale.spacing2),
                    )
                }
            }

            if (pullToRefreshItem != null) {
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.Asset(pullToRefreshItem.animation),
                )
                // Until the asset named by the item finishes loading, the composition is null and
                // the animation draws nothing at the top center.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }

        // The negative offset pulls this column up over the bottom of the banner, but offset does
        // not change layout size, so the space below is still measured as if the column were not
        // moved.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = SpacingScale.offsetNeg50),
            verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing24),
        ) {
            // Info slips come first and the header card second, with 24 between them, and either
            // one is skipped when null.
            display.data.infoSlips?.let { slips ->
                ConvenienceInfoSlipBlockContent(display = slips, onEvent = onEvent)
            }
            display.data.header?.let { header ->
                ConvenienceHeaderCard(
                    display = header,
                    onEvent = onEvent,
                    modifier = Modifier
                        .padding(horizontal = SpacingScale.spacing24)
                        .semantics(mergeDescendants = false) {
                            // The card is a traversal group without merging, so accessibility
                            // focus visits its children together while each child keeps its own
                            // node.
                            isTraversalGroup = true
                        },
                )
            }
        }
    }
}
