/*
 * Draws a dark voucher screen: a scrollable column with an image, a title and a description inside
 * a back-button layout, followed by a video player. The caller passes one ContentState.Data plus
 * an isLoading flag, and while it is true the title and description get the placeholder modifier.
 * The private video composable creates a PlayerController once, hands its player to an ExoPlayer
 * PlayerView, and releases that player when it leaves composition. This means one player instance
 * lasts from first composition until disposal. The scroll state created in the content composable
 * is shared by the column's scrolling and the back-button layout's enabled flag.
 */
package evletix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.loading.placeholder
import app.placeholder.ContentState
import app.presentation.backbutton.CMBackButtonLayout
import app.presentation.backbutton.ThemeMode
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import com.google.android.exoplayer2.ui.PlayerView
import app.video.PlayerController
import app.errors.ConversationSender
import app.errors.IconRes

/**
 * Plays ConversationSender.videoSource in an embedded view with no on-screen transport controls.
 * In inspection mode it emits nothing, so previews never build a player.
 */
@Composable
private fun BallerinaVideo(modifier: Modifier = Modifier) {
    // Do not render video preview in the Android Studio layout editor
    if (!LocalInspectionMode.current) {
        val context = LocalContext.current
        // Create the player controller once and keep it across recompositions
        val videoPlayerController: PlayerController = remember {
            // prepare runs inside the remember block, so the source is set only on the first
            // composition and not again on each recomposition.
            PlayerController(context).apply {
                this.prepare(
                    // Set the video source to play
                    ConversationSender.videoSource
                )
            }
        }

        // The factory runs when the view is first created, so the PlayerView is bound to the
        // remembered controller's player and both share one player object.
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    player = videoPlayerController.player()
                    // Hides the default playback controls, so the user has no way to pause or
                    // seek.
                    useController = false
                }
            },
            modifier = modifier
        )

        // Keyed on Unit, so recomposition does not restart the effect. Disposal happens only when
        // BallerinaVideo leaves composition, which is also when the remembered controller is
        // dropped.
        DisposableEffect(Unit) {
            onDispose {
                // Release the player when the composable is disposed
                videoPlayerController.player().release()
            }
        }
    }

}

/**
 * Renders the same layout for loading and loaded data: display always supplies the texts, and
 * isLoading only decides whether the placeholder modifier is shown over them.
 */
@Composable
fun CmPlusFnbVoucherContent(
    onBackClicked: () -> Unit,
    display: ContentState.Data,
    isLoading: Boolean
) {
    // Created here so the column's verticalScroll and the back button's enabled flag read the same
    // scroll position.
    val scrollStates2 = rememberScrollState()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppPalette.black
    ) {
        CMBackButtonLayout(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.systemBars),
            enabled = scrollStates2.canScrollBackward,
            onClick = { onBackClicked() },
            themeMode = ThemeMode.Dark,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollStates2)
                        .padding(
                            start = SpacingScale.spacing16,
                            end = SpacingScale.spacing16,
                            top = SpacingScale.spacing64,
                            bottom = SpacingScale.spacing16
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null contentDescription marks the image as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(id = IconRes.voucherImage),
                        contentDescription = null
                    )
                    Text(
                        text = display.title,
                        modifier = Modifier.padding(top = SpacingScale.spacing16).placeholder(visible = isLoading),
                        color = AppPalette.white,
                        style = AppTheme.typography.title
                    )
                    Text(
                        text = display.description,
                        modifier = Modifier.padding(top = SpacingScale.spacing16).placeholder(visible = isLoading),
                        color = AppPalette.white,
                        style = AppTheme.typography.body
                    )

                    // A weighted spacer separates the text block from the video below it.
                    Spacer(modifier = Modifier.weight(1f))
                    // Centered horizontally, with its width capped at Dimens.size380 however wide
                    // the screen is.
                    BallerinaVideo(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .widthIn(max = Dimens.size380)
                            .fillMaxHeight()
                    )
                }
            }
        )
    }

}
