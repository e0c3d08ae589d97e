/*
 * Defines the callbacks an event source reports to: opening, each received event with its optional
 * id and type, failure with an optional error and response, and closing.
 */
package eventsource

import okhttp3.Response

abstract class EventSourceListener {

    abstract fun onOpen(eventSource: EventSource)

    abstract fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    )

    abstract fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?
    )

    abstract fun onClosed(
        eventSource: EventSource,
        response: Response
    )
}
