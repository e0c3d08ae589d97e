/*
 * Registers a lifecycle-bound observer that forwards only non-null LiveData values to fn, skipping
 * nulls.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, fn: (T) -> Unit) {
    observe(owner, Observer { invokeIfNotNull(fn, it) })
}

private fun <T> invokeIfNotNull(fn: (T) -> Unit, o: T?) {
    if (o != null) fn.invoke(o)
}
