/*
 * Forwards each accepted value to a single, replaceable listener.
 */
package app.util.listener

import androidx.core.util.Consumer

open class ListenerHolder<T : Any>: Consumer<T> {

    private var listener: Consumer<T>? = null

    fun setListener(listener: Consumer<T>) {
        this.listener = listener
    }

    /**
     * Throws if setListener was never called; each setListener call replaces the previous
     * listener.
     */
    override fun accept(t: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(t)
    }

}
