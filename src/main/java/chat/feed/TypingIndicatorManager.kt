/*
 * Keeps the set of participants currently typing and emits a feed entry holding that set for each
 * typing event. Typing events from the repository pass only if TimeFormatter.isWithinFiveSeconds
 * accepts their timestamp. They are merged with stop events that per-sender timeout jobs emit. The
 * participant map and the job map are shared between the map step and the timeout jobs.
 */
package chat.feed

import app.chat.event.ChatEvent
import messaging.ConversationRepository
import app.conversation.ext.senderWithDisplayName
import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import com.salesforce.android.smi.network.data.domain.participant.Participant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class TypingIndicatorManager(
    private val scope: CoroutineScope,
    conversationClient: ConversationRepository
) {
    /**
     * Keyed by sender subject. Putting an existing key keeps its first insertion position, so a
     * sender who starts typing again keeps its place.
     */
    private val participants = LinkedHashMap<String, Participant>()
    private val typingJobs = HashMap<String, Job>()
    private val typingEvents = MutableSharedFlow<ChatEvent.ConversationEvent.TypingIndicator>()

    val typingStatuses: Flow<FeedItem.EntryWrapper.ParticipantsEntry> =
        merge(
            conversationClient.getConversationEvents()
                .filterIsInstance<ChatEvent.ConversationEvent.TypingIndicator>()
                .filter { TimeFormatter.isWithinFiveSeconds(it.conversationEntry.timestamp) },
            typingEvents
        ).map { event ->
            val participant = event.conversationEntry.senderWithDisplayName()

            when (event.status) {
                TypingIndicatorStatus.Started -> {
                    startTimeout(event)
                    participants[participant.subject] = participant
                }
                TypingIndicatorStatus.Stopped -> {
                    cancelTimeout(participant.subject)
                    participants.remove(participant.subject)
                }
                else -> Unit
            }

            // Built for every event, including statuses other than Started or Stopped, so the
            // current set is sent again even when it did not change.
            FeedItem.EntryWrapper.ParticipantsEntry(
                conversationEntry = event.conversationEntry,
                participants = participants
            )
        }

    private fun cancelTimeout(subject: String) {
        typingJobs[subject]?.cancel()
        typingJobs.remove(subject)
    }

    // Emits a synthetic "stopped" event if no new typing event arrives within five seconds.
    private fun startTimeout(event: ChatEvent.ConversationEvent.TypingIndicator) {
        val subject = event.conversationEntry.sender.subject
        // Cancelling first makes each Started event restart the window, so Started at 0s and again
        // at 3s yields a stop at 8s.
        cancelTimeout(subject)
        typingJobs[subject] = scope.launch {
            delay(5000L)
            // The stop event goes back through the merge, so the Stopped branch removes the
            // sender.
            typingEvents.emit(event.copy(status = TypingIndicatorStatus.Stopped))
        }
    }
}
