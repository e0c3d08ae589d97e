/*
 * Releases a controller's player when a Compose effect is disposed.
 */
package alertview

import androidx.compose.runtime.DisposableEffectResult
import app.video.PlayerController

class PlayerDisposable(
    private val playerController: PlayerController
) : DisposableEffectResult {
    override fun dispose() {
        playerController.player().release()
    }
}
