/*
 * Creates OkHttp server-sent event sources. The returned factory holds the client, and each new
 * source gets a text/event-stream Accept header when the request has none. It then starts
 * connecting through that client right away.
 */
package eventsource

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

object EventSources {
    @JvmStatic
    fun factory(client: OkHttpClient): EventSource.Factory =
        EventSource.Factory { request: Request, listener: EventSourceListener ->
            createEventSource(client, request, listener)
        }

    /**
     * Connecting starts before the source is returned, so callers get a source that is already
     * connecting, and the listener may be called soon after.
     */
    private fun createEventSource(
        client: OkHttpClient,
        request: Request,
        listener: EventSourceListener
    ): EventSource = (
        if (request.header("Accept") == null) {
            // A request without an Accept header is copied with the header added.
            request.newBuilder()
                .header("Accept", "text/event-stream")
                .build()
        } else {
            // A request that already sets Accept, to any value, passes through unchanged.
            request
        }
        )
        .let { RealEventSource(it, listener) }
        .apply { connect(client) }
}
