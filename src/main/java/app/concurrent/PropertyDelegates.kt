package app.concurrent

import kotlin.reflect.KProperty

/**
 * # PropertyDelegates
 *
 * Provides the `getValue` property delegate operator for [Thunk] and [Producer].
 *
 * ## Key Features
 * - **`getValue` implementations** for [Thunk] and [Producer]
 * - **Kotlin property delegation**—a property delegated to either type yields the result of invoking it
 *
 * ## Notes
 * - **No `setValue`**: delegated properties are read-only.
 *
 * @see Thunk
 * @see Producer
 */

inline operator fun<T> Thunk<out T>.getValue(thisRef: Any?, property: KProperty<*>):T = invoke()
/**
 * Every read of a delegated property calls invoke() again; the delegate caches no result.
 */
inline operator fun<T> Producer<out T>.getValue(thisRef: Any?, property: KProperty<*>):T = invoke()
