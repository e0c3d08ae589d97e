/*
 * Declares a cancellable event source and a factory that creates one for each request and
 * listener.
 */
package eventsource

import okhttp3.Request

interface EventSource {

    fun cancel()

    fun interface Factory {
        fun newEventSource(request: Request, listener: EventSourceListener): EventSource
    }
}
