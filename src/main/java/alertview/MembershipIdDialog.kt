/*
 * Renders a black, full-width membership panel with a header row (logo and close button), the
 * member id, a video clip and the member's name, with all text taken from a MembershipIdDisplay.
 * The video composable creates one PlayerController per composition and starts the raw clip at
 * once. It shows the clip in a PlayerView without on-screen controls and gives the controller to
 * PlayerDisposable, so its player is released when the video leaves composition. The only outward
 * event is the close button, which calls the supplied dismiss callback.
 */
package alertview

import accessibility2.clearSemantics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.presentation.backbutton.ThemeMode
import backbutton.closeButton
import com.google.android.exoplayer2.ui.PlayerView
import app.convenience2.MembershipIdDisplay
import resources.R
import app.theme2.AppPalette
import app.theme2.AppTheme
import app.theme2.Dimens
import app.theme2.SpacingScale
import app.video.PlayerController

// The player view is not created in inspection mode (previews).
@Composable
private fun MembershipIdVideo(modifier: Modifier = Modifier) {
    if (!LocalInspectionMode.current) {
        val context = LocalContext.current
        // remember keeps the same controller across recompositions, so play is started once per
        // entry into composition rather than on every redraw.
        val playerController = remember {
            PlayerController(context).apply { play(R.raw.membership_id_video) }
        }
        // The factory runs only when the view is first created; later recompositions reuse that
        // PlayerView, already bound to the controller's player.
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    setPlayer(playerController.player())
                    setUseController(false)
                }
            },
            modifier = modifier
        )
        // Keyed on Unit, the effect is set up once, and its dispose runs when the video leaves
        // composition, releasing the player that remember kept.
        DisposableEffect(Unit) {
            PlayerDisposable(playerController)
        }
    }
}

/**
 * The caller supplies the layout modifier, the display data and the dismiss callback; everything
 * shown is read from display.
 */
@Composable
fun MembershipIdDialog(
    modifier: Modifier = Modifier,
    display: MembershipIdDisplay,
    onDismissButtonClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppPalette.black)
            .padding(
                start = SpacingScale.spacing20,
                end = SpacingScale.spacing20
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .padding(
                    top = SpacingScale.spacing32,
                    bottom = SpacingScale.spacing12
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconPainter = painterResource(R.drawable.membership_logo)
            Image(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // The Image passes a null description, so this semantics block is where screen
                    // readers get the logo's description.
                    contentDescription = display.logoContentDescription
                }
            )
            // The weighted spacer absorbs spare row width between the logo and the close button.
            Spacer(modifier = Modifier.weight(1f))
            // The close button is always enabled and only forwards clicks to
            // onDismissButtonClicked; its accessibility data comes from display.
            closeButton(
                modifier = Modifier,
                enabled = true,
                onClick = onDismissButtonClicked,
                semanticsOwner = display.closeAccessibilityData,
                style = ThemeMode.Light
            )
        }
        Text(
            text = display.memberId,
            color = AppPalette.white,
            style = AppTheme.typography.headline
        )
        // Width is the lesser of the column's inner width and Dimens.size220, and the video is
        // centered horizontally.
        MembershipIdVideo(
            Modifier
                .align(Alignment.CenterHorizontally)
                .widthIn(max = Dimens.size220)
                .fillMaxWidth()
                .clearSemantics()
        )
        // Unlike the member id above, the name spans the full width and is centered, with extra
        // space above and below.
        Text(
            text = display.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = SpacingScale.spacing32,
                    bottom = SpacingScale.spacing24
                ),
            color = AppPalette.white,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
