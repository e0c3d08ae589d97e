package com.oblanor.oblanor_android_sdk.core.ex

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Extension function  that takes a [Flow] of type [T] and a suspend function that takes a value of type [T] as its parameter,
 * and collects the latest values from the [Flow] in a repeatable way tied to the fragment's lifecycle.
 *
 *
 * @param flow the [Flow] to collect values from.
 * @param collect the suspend function to collect the latest values from the [Flow].
 */
internal fun <T> Fragment.collectLatestSafe(flow: Flow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        // Collection stops below STARTED and starts again on return. collectLatest cancels an
        // unfinished collect when a newer value arrives.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}


/**
 * Helper extension for Fragments to run a block each time the view lifecycle is started
 */
internal fun Fragment.launchSafe(coroutineScope: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // The block stops with the view below STARTED and runs from the start each time it starts
        // again. Calling this before the view exists throws.
        this@launchSafe.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            coroutineScope.invoke(this)
        }
    }
}
