/*
 * Forwards screenshot component states to the fragment, collecting them only while the fragment is
 * at least CREATED.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.screenshot.ScreenShotComponent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ScreenShotStateObserver(
    private val component: ScreenShotComponent,
    private val fragment: MainFormDialogFragment
) {
    suspend fun observe() {
        // Suspends until the lifecycle is destroyed. collectLatest cancels unfinished handling
        // when a newer state arrives.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                component.state.collectLatest {
                    fragment.collectScreenShotViewStatesPetitions(it)
                }
            }
        }
    }
}
