// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): keeps the
// server-sent events stream of the messaging service open while the client runs, and hands each
// entry it carries, and each change of the connection, to the core event flow; the entries (typing
// aside) are also kept in the entry repository, whose pages the feed shows, with their attachments
// fetched into files.
package realtime

import app.auth.AuthorizationService
import app.chat.connection.ChatConnection
import app.chat.event.ChatEvent
import app.network.conversation.EntryJson
import app.network.conversation.SmiHttp
import app.network7.ConnectionStatus
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import conversation.paging.ConversationEntryRepository
import events.CoreEventFlow
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject

internal class ServerSentEventsManager(
    private val configuration: Configuration,
    private val authorizationService: AuthorizationService,
    private val coreEventFlow: CoreEventFlow,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val http: SmiHttp = SmiHttp(configuration, authorizationService),
) {
    private var eventSource: EventSource? = null

    /**
     * Opens the stream; its events are emitted in [scope]. A running stream is closed first. The
     * HTTP client puts the access token on the request.
     */
    fun start(scope: CoroutineScope) {
        stop()
        val request = Request.Builder()
            .url(http.url("eventrouter/v1/sse"))
            .header("Accept", "text/event-stream")
            .header("X-Org-Id", configuration.organizationId)
            .build()
        eventSource = EventSources.createFactory(http.client).newEventSource(request, Listener(scope))
    }

    /** Closes the stream. */
    fun stop() {
        eventSource?.cancel()
        eventSource = null
    }

    private inner class Listener(private val scope: CoroutineScope) : EventSourceListener() {
        /** The stream's entries, kept one after the other in the order that they came. */
        private val entries = Channel<ConversationEntry>(Channel.UNLIMITED).also { queue ->
            scope.launch {
                for (entry in queue) {
                    http.download(entry)
                    conversationEntryRepository.save(entry)
                }
            }
        }

        override fun onOpen(eventSource: EventSource, response: Response) {
            emit(ChatEvent.Connection(ChatConnection.Event(ConnectionStatus.Connected)))
        }

        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            val json = runCatching { JSONObject(data) }.getOrNull() ?: return
            val entry = EntryJson.parseEntry(json.optJSONObject("conversationEntry") ?: return)
            when (entry.entryPayload) {
                is EntryPayload.TypingStartedIndicatorPayload, is EntryPayload.TypingIndicatorPayload ->
                    emit(ChatEvent.ConversationEvent.TypingIndicator(entry, TypingIndicatorStatus.Started))
                is EntryPayload.TypingStoppedIndicatorPayload ->
                    emit(ChatEvent.ConversationEvent.TypingIndicator(entry, TypingIndicatorStatus.Stopped))
                else -> entries.trySend(entry)
            }
        }

        override fun onClosed(eventSource: EventSource) {
            entries.close()
            emit(ChatEvent.Connection(ChatConnection.Event(ConnectionStatus.Offline)))
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            entries.close()
            emit(ChatEvent.Connection(ChatConnection.Event(ConnectionStatus.Offline)))
            t?.let { emit(ChatEvent.Error(it.message ?: "Event stream failed", Exception(it))) }
        }

        private fun emit(event: ChatEvent) {
            scope.launch { coreEventFlow.emit(event) }
        }
    }
}
