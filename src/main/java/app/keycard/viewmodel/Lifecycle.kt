package app.keycard.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

@Composable
fun LifecycleOwner.launchOnCreate(
    key: Any? = Unit,
    block: suspend CoroutineScope.() -> Unit,
) {
    // A null key becomes Unit. A new key cancels and restarts the effect. block is cancelled once
    // the owner is DESTROYED.
    LaunchedEffect(key ?: Unit) {
        this@launchOnCreate.repeatOnLifecycle(
            state = Lifecycle.State.CREATED,
            block = block
        )
    }
}

/**
 * The same effect with the owner as the first argument, the form that most screens call.
 */
@Composable
@JvmName("launchOnCreateOf")
fun launchOnCreate(
    lifecycleOwner: LifecycleOwner,
    key: Any? = Unit,
    block: suspend CoroutineScope.() -> Unit,
) = lifecycleOwner.launchOnCreate(key, block)
