/*
 * Builds the ExoPlayer view for AndroidView. The view fills its bounds, has its playback controls
 * hidden and disabled, and shows the player held by the shared controller.
 */
package app.elreto.ui

import android.content.Context
import app.video.PlayerController
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

internal class PlayerViewFactory(
        private val context: Context,
        private val controller: PlayerController
) : Function1<Context, PlayerView> {
    override fun invoke(it: Context): PlayerView {
        // Uses the captured context, not the one AndroidView passes in.
        return PlayerView(context).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            hideController()
            useController = false
            player = controller.player()
        }
    }
}
