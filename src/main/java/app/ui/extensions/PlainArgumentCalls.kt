/*
 * Top-level wrappers that take the receiver of an extension function as their first argument. They
 * forward all other arguments unchanged to that extension and return its result. Each has a
 * JvmName ending in Of, which gives Java callers a static method name separate from the extension
 * it wraps.
 */
package app.ui.extensions

import android.content.res.Resources
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.ui.extensions2.dpToPx as dpToPxInt

// Many screens call these extension functions with the receiver as the first argument; these
// overloads take that form and make the receiver call.

@JvmName("observeNonNullOf")
fun <T : Any> observeNonNull(liveData: LiveData<out T?>, owner: LifecycleOwner, action: (T) -> Unit) =
    liveData.observeNonNull(owner, action)

@JvmName("collectOnLifecycleOf")
fun <T> collectOnLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    flow.collectOnLifecycle(owner, action)

@JvmName("dpToPxOf")
fun dpToPx(resources: Resources, dp: Float): Float = resources.dpToPx(dp)

/**
 * The Int overload forwards to the dpToPx imported from extensions2 under another name and returns
 * whole pixels. The Float overload above keeps a fractional result.
 */
@JvmName("dpToPxIntOf")
fun dpToPx(resources: Resources, dp: Int): Int = resources.dpToPxInt(dp)

@JvmName("lerpFloatOf")
fun lerpFloat(from: Float, to: Float, amount: Float): Float = from.lerpFloat(to, amount)

@JvmName("clampFloatOf")
fun clampFloat(value: Float, min: Float, max: Float): Float = value.clampFloat(min, max)

@JvmName("clampIntOf")
fun clampInt(value: Int, min: Int, max: Int): Int = value.clampInt(min, max)

@JvmName("doOnApplyWindowInsetsOf")
fun <T : View> doOnApplyWindowInsets(
    view: T,
    f: (view: T, insets: WindowInsetsCompat, initialPadding: IntRect, initialMargin: IntRect) -> Unit
) = view.doOnApplyWindowInsets(f)

/**
 * The returned Job is cancelled when the view model is cleared, because the block runs in its
 * viewModelScope.
 */
@JvmName("launchInViewModelScopeOf")
fun launchInViewModelScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
    viewModel.launchInViewModelScope(block)
