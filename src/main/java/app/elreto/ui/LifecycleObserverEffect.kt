/*
 * Serves as the body of a DisposableEffect. It adds the player controller as an observer of the
 * current owner's lifecycle and returns a LifecycleObserverDisposable that removes it on dispose.
 */
package app.elreto.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.video.PlayerController

internal class LifecycleObserverEffect(
        private val lifecycleOwner: State<LifecycleOwner>,
        private val controller: PlayerController
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        lifecycleOwner.value.lifecycle.addObserver(controller)
        // The returned object reads the owner's lifecycle now, so add and remove both use one
        // lifecycle.
        return LifecycleObserverDisposable(lifecycleOwner, controller)
    }
}
