/*
 * Removes the player controller from the lifecycle captured at construction, undoing the
 * registration made by LifecycleObserverEffect.
 */
package app.elreto.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.video.PlayerController

internal class LifecycleObserverDisposable(
        private val lifecycleOwner: State<LifecycleOwner>,
        private val controller: PlayerController
) : DisposableEffectResult {
    /**
     * Read right after the effect registers the observer, so removal targets that same lifecycle.
     */
    private val lifecycle = lifecycleOwner.value.lifecycle

    override fun dispose() {
        // Uses the lifecycle captured when the effect was set up.
        lifecycle.removeObserver(controller)
    }
}
