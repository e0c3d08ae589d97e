/*
 * Tests extension functions on the messaging SDK's CoreConversationEntry: asTelleTixEntry,
 * rawText, displayName and isSupervisorEntry. One helper builds an entry from a chosen payload,
 * sender role and display name. Two payload helpers make a static text message and a
 * participant-added event. Together they show that the sender's role and the payload kind, not the
 * text, decide the feed item type, the name fallback and the supervisor check.
 */
package app.conversation.ext

import chat.feed.FeedItem.EntryWrapper.MessageEntry
import chat.feed.FeedItem.EntryWrapper.PlainEntry
import chat.feed.FeedItem.EntryWrapper.StatusEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The chat feed (J100) turns each conversation entry into the feed item that renders it, and reads
 * its text and sender name from it.
 */
class ConversationEntryExtTest {

    /**
     * Each entry gets a new random conversation id, and its entryType is taken from the payload so
     * the two always agree.
     */
    private fun entry(payload: EntryPayload, role: String?, displayName: String = "") = CoreConversationEntry(
        senderDisplayName = displayName,
        conversationId = UUID.randomUUID(),
        sender = CoreParticipant(subject = "sub", isLocal = false, role = role),
        entryPayload = payload,
        entryType = payload.entryType,
        identifier = "entry",
        clientTimestamp = 1L,
    )

    private fun text(text: String) =
        EntryPayload.MessagePayload("m", Message.StaticContentMessage(id = "m", content = StaticContentFormat.TextFormat(text)))

    /**
     * The added participant's role is set apart from the entry sender's role, so tests can vary
     * the two separately.
     */
    private fun joined(role: String) = EntryPayload.ParticipantChangedPayload(
        "p",
        listOf(ParticipantChangedEntry(ParticipantChangedOperation.Add, CoreParticipant("s2", false, role = role), null)),
    )

    @Test
    fun messagesOfPeopleAreBubblesSystemMessagesPlainAndSignalsStatus() {
        // "Agent" and "Chatbot" senders both get a message bubble.
        assertTrue(entry(text("Hi"), "Agent").asTelleTixEntry() is MessageEntry)
        assertTrue(entry(text("Hi"), "Chatbot").asTelleTixEntry() is MessageEntry)
        // A missing or unknown role (roles are matched case and all) is the system's.
        assertTrue(entry(text("Hi"), null).asTelleTixEntry() is PlainEntry)
        // The lowercase role counts as unknown and gives a plain entry.
        assertTrue(entry(text("Hi"), "agent").asTelleTixEntry() is PlainEntry)
        // A join event sent by "System" is plain even though the one who joined is an Agent.
        assertTrue(entry(joined("Agent"), "System").asTelleTixEntry() is PlainEntry)
        // A typing indicator becomes a status entry whatever the sender's role.
        assertTrue(entry(EntryPayload.TypingStartedIndicatorPayload("t", 1L), "Agent").asTelleTixEntry() is StatusEntry)
    }

    @Test
    fun blankTextHasNoRawTextAndAMissingNameFallsBackToRoleThenSubject() {
        assertEquals("Hi", entry(text("Hi"), "Agent").rawText())
        // Whitespace-only text gives null, not an empty string.
        assertNull(entry(text("   "), "Agent").rawText())
        // A non-message payload has no raw text.
        assertNull(entry(joined("Agent"), "System").rawText())
        assertEquals("Ann", entry(text("Hi"), "Agent", displayName = "Ann").displayName())
        // A blank display name such as " " counts as missing, so the role is used.
        assertEquals("Agent", entry(text("Hi"), "Agent", displayName = " ").displayName())
        // With an empty name and no role, the sender's subject "sub" is the last fallback.
        assertEquals("sub", entry(text("Hi"), null).displayName())
    }

    @Test
    fun onlyASupervisorJoiningMakesASupervisorEntry() {
        // Only a join whose added participant's role is exactly "Supervisor" counts.
        assertTrue(entry(joined("Supervisor"), "System").isSupervisorEntry())
        assertFalse(entry(joined("supervisor"), "System").isSupervisorEntry())
        // A text message from a Supervisor sender is not a supervisor entry; it has to be a join
        // event.
        assertFalse(entry(text("Supervisor"), "Supervisor").isSupervisorEntry())
    }
}
