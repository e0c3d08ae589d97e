package app.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Combines two [LiveData]s into one [MutableLiveData] that emits a [Pair] of their latest values
 * once both are non-null, and null when either of them emits null.
 */
inline fun <A, B> LiveData<A>.zip(b: LiveData<B>): MutableLiveData<Pair<A, B>?> {
    // The latest value of each source is cached in first and second, so an emission from either
    // side can complete the pair.
    val result = MediatorLiveData<Pair<A, B>?>()
    var first: A? = null
    var second: B? = null

    result.addSource(this) { a ->
        if (a == null && result.value != null) {
            result.value = null
        }
        // The cache is updated before the check, so a later emission from b pairs with this value.
        first = a
        // Emits only when both sides are non-null; for example, a = 1 and then b = 2 emits (1, 2).
        if (a != null && second != null) result.value = Pair(a, second!!)
    }

    result.addSource(b) { b ->
        if (b == null && result.value != null) {
            result.value = null
        }
        second = b
        // This mirrors the first source, using the cached first value with the new b.
        if (first != null && b != null) result.value = Pair(first!!, b)
    }
    return result
}

/**
 * Util function to observe LiveData in a more concise way from a fragment. Before:
 * ```
 * model.selectedObjectName.observe(
 *                          viewLifecycleOwner,
 *                          Observer {
 *                              it?.let { selectedObjectView.text = it.toResourceString() }
 *                          }
 *                       )
 * ```
 * After:
 * ```
 * model
 *     .selectedObjectName
 *     .observeNonNull(
 *          viewLifecycleOwner
 *     ) { name ->
 *         view?.selectedObjectView?.text = name.toResourceString()
 *     }
 * ```
 */
inline fun <T : Any> LiveData<out T?>.observeNonNull(owner: LifecycleOwner, crossinline fn: (t: T) -> Unit) {
    this.observe(owner) { if (it != null) fn(it) }
}

/**
 * Same as [observeNonNull]: passes only non-null values to [fn].
 */
inline fun <T> LiveData<T>.observeNonNullCopy(owner: LifecycleOwner, crossinline fn: (t: T) -> Unit) {
    this.observe(owner) {
        // Null values are skipped; a non-null value is passed to fn as the receiver.
        it?.apply(fn)
    }
}

/**
 * Observes this [LiveData] and passes every value, including null, to [fn].
 */
fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, fn: (t: T?) -> Unit) {
    this.observe(owner) { fn(it) }
}

/**
 * Maps a [LiveData] with a simple extension function.
 */
fun <X, Y> MutableLiveData<X?>.map(mapFunction: (expression: X) -> Y?): LiveData<Y?> {
    val result = MediatorLiveData<Y?>()
    result.addSource(this) { x: X? ->
        val mappedValue = if (x != null) mapFunction(x) else null
        result.value = mappedValue
    }
    return result
}
