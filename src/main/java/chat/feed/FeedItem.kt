package chat.feed

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Base item for all feed & paging functionalities
 */
sealed interface FeedItem {
    /**
     * For wrapped entries this is the entry identifier. Synthetic entries get a new random value
     * for each instance.
     */
    val keyId: String
    val timestamp: Long
    val contentType: String

    /**
     * This class wraps [ConversationEntry]s and handles their properties.
     * Any additional metadata needed to handle conversation items
     * should live here.
     *
     * This class inherits [ConversationEntry] so that the object can be handled
     * as if it were just a [ConversationEntry]; its members are forwarded to the [entry]
     */
    sealed class EntryWrapper(
        entry: ConversationEntry,
        override val contentType: String = entry.entryType.name,
        override val keyId: String = entry.identifier
    ) : ConversationEntry by entry, FeedItem {
        /** The wrapped entry's payload, as the feed reads it. */
        val payload: EntryPayload
            get() = entryPayload


        /**
         * Used for [ConversationEntryType] that don't need any special handling
         * or serve a purpose besides being rendered as a normal feed item
         */
        class PlainEntry(conversationEntry: ConversationEntry) :
            EntryWrapper(entry = conversationEntry)

        /**
         * Status updates
         */
        class StatusEntry(conversationEntry: ConversationEntry) :
            EntryWrapper(entry = conversationEntry)

        /**
         * Used for [ConversationEntryType.Message]
         */
        class MessageEntry(conversationEntry: ConversationEntry) :
            EntryWrapper(entry = conversationEntry) {
            /**
             * Every message starts as pending. Only setPending changes it.
             */
            private var pending = true
            private val isLocal = sender.isLocal

            /**
             * Read once at construction, so later reads keep the sender and status seen when the
             * wrapper was built.
             */
            private val isUnread = !isLocal
                && status != ConversationEntryStatus.Read
                && entryType == ConversationEntryType.Message
            fun setPending(pending: Boolean) {
                this.pending = pending
            }

            fun isPending() = pending
            fun isLocal() = isLocal
            fun isUnread() = isUnread
        }

        /**
         * Entry together with the participants it refers to
         */
        class ParticipantsEntry(
            conversationEntry: ConversationEntry,
            val participants: List<Participant>
        ) :
            EntryWrapper(entry = conversationEntry) {

            /**
             * Fixed at construction from the list passed in.
             */
            private val hasParticipants = participants.isNotEmpty()
            fun hasParticipants() = hasParticipants

            /**
             * Keeps the map's insertion order and drops the keys.
             */
            constructor(
                conversationEntry: ConversationEntry,
                participants: LinkedHashMap<String, Participant>
            ) : this(
                conversationEntry = conversationEntry,
                participants = participants.toList().map { it.second }
            )
        }
    }

    /**
     * For cases where we decide to add entries that aren't tied with a
     * [ConversationEntry] object. These entries are created locally.
     */
    class SyntheticEntry(val entryType: SyntheticEntryType, override val timestamp: Long) :
        FeedItem {

        override val contentType = entryType.name
        /**
         * The random suffix keeps keys distinct even for two items of the same type and timestamp.
         * Rebuilding the same item gives it a new key.
         */
        override val keyId = "$contentType-${UUID.randomUUID()}"

        /**
         * Types of synthetic entries
         */
        enum class SyntheticEntryType { DorveNo, DateBreak }
    }
}
