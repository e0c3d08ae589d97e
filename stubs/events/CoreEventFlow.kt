// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the one
// stream of chat events of a core client. The server-sent events manager and the conversation
// repositories emit into it; every conversation repository reads it.
package events

import app.chat.event.ChatEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CoreEventFlow {
    private val mutableFlow = MutableSharedFlow<ChatEvent>(extraBufferCapacity = 64)

    val sharedFlow: SharedFlow<ChatEvent> = mutableFlow.asSharedFlow()

    suspend fun emit(event: ChatEvent) = mutableFlow.emit(event)
}
