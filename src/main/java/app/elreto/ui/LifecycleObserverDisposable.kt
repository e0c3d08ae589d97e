package app.elreto.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.video.PlayerController

internal class LifecycleObserverDisposable(
        private val lifecycleOwner: State<LifecycleOwner>,
        private val controller: PlayerController
) : DisposableEffectResult {
    override fun dispose() {
        // Reads the owner current at disposal time through State.
        lifecycleOwner.value.lifecycle.removeObserver(controller)
    }
}
