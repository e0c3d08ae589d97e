/*
 * Collects a flow and passes each value to a block, either in the calling coroutine or in a
 * coroutine launched in a lifecycle owner's scope, with variants that skip nulls.
 */
package app.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

suspend fun <T> Flow<T?>.collectNonNull(block: (T) -> Unit) {
    collect {
        it?.let(block)
    }
}

fun <T> Flow<T?>.collectNonNullOnLifecycle(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
    collectOnLifecycle(lifecycleOwner) {
        it?.let(block)
    }

/**
 * The launched job is not returned, so collection stops only when the flow completes or the
 * lifecycle scope is cancelled.
 */
fun <T> Flow<T>.collectOnLifecycle(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        collect {
            block(it)
        }
    }
}
