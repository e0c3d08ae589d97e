/*
 * Re-exports the LiveData and Flow observers of app.ui.extensions; each function only forwards its
 * owner and action to the aliased import, so the lifecycle and null handling are those of that
 * call.
 */
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import app.ui.extensions.collectNonNull as collectNonNullImpl
import app.ui.extensions.collectNonNullOnLifecycle as collectNonNullOnLifecycleImpl
import app.ui.extensions.collectOnLifecycle as collectOnLifecycleImpl
import app.ui.extensions.observeNonNull as observeNonNullImpl
import app.ui.extensions.observeNonNullCopy as observeNonNullCopyImpl
import app.ui.extensions.observeNullable as observeNullableImpl

// The LiveData and Flow observers of app.ui.extensions under the package that most screens
// import, with the receiver and with the receiver as the first argument.

fun <T : Any> LiveData<out T?>.observeNonNull(owner: LifecycleOwner, action: (T) -> Unit) = observeNonNullImpl(owner, action)

/**
 * The receiver and argument forms share one JVM signature, so this one is renamed.
 */
@JvmName("observeNonNullOf")
fun <T : Any> observeNonNull(liveData: LiveData<out T?>, owner: LifecycleOwner, action: (T) -> Unit) =
    liveData.observeNonNullImpl(owner, action)

fun <T> LiveData<T>.observeNonNullCopy(owner: LifecycleOwner, action: (T) -> Unit) = observeNonNullCopyImpl(owner, action)

fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, action: (T?) -> Unit) = observeNullableImpl(owner, action)

@JvmName("observeNullableOf")
fun <T> observeNullable(liveData: LiveData<T>, owner: LifecycleOwner, action: (T?) -> Unit) =
    liveData.observeNullableImpl(owner, action)

fun <T> Flow<T>.collectOnLifecycle(owner: LifecycleOwner, action: (T) -> Unit) = collectOnLifecycleImpl(owner, action)

@JvmName("collectOnLifecycleOf")
fun <T> collectOnLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    flow.collectOnLifecycleImpl(owner, action)

/**
 * This one suspends and takes no owner, so it must be called from a coroutine the caller already
 * holds and is not tied to a lifecycle here.
 */
suspend fun <T> Flow<T?>.collectNonNull(action: (T) -> Unit) = collectNonNullImpl(action)

/**
 * The lifecycle-bound counterpart of collectNonNull, for flows with nullable elements.
 */
fun <T> Flow<T?>.collectNonNullOnLifecycle(owner: LifecycleOwner, action: (T) -> Unit) =
    collectNonNullOnLifecycleImpl(owner, action)
