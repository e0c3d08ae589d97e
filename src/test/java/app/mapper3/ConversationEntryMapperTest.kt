/*
 * Checks ConversationEntryMapper.toCoreConversationEntry, which turns a stored chat entry and its
 * related rows into a core entry. The status becomes Read when the transcripted time is at or
 * below the watermark for the entry's side: outbound for a local sender, inbound for others.
 * Otherwise the stored status is kept. A Message entry with no message row throws.
 */
package app.mapper3

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import messaging.database.DatabaseConversationEntry
import messaging.database.DatabaseConversationEntryWithRelated
import messaging.database.ParticipantDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.UUID

/**
 * The chat feed reads its stored entries through ConversationEntryMapper: read marks come from the
 * conversation's watermarks, and an entry whose rows are missing is refused.
 */
class ConversationEntryMapperTest {
    /**
     * Only the main entry and sender are filled in and every related row is null, which suits
     * UnknownEntry but not Message.
     */
    private fun row(
        isLocal: Boolean,
        transcripted: Long?,
        type: ConversationEntryType = ConversationEntryType.UnknownEntry,
    ) = DatabaseConversationEntryWithRelated(
        conversationEntry = DatabaseConversationEntry(
            senderDisplayName = "Ann",
            conversationId = UUID.randomUUID(),
            identifier = "entry-$transcripted",
            entryType = type,
            transcriptedTimestamp = transcripted,
            timestamp = 500L,
            status = ConversationEntryStatus.Sent,
        ),
        sender = ParticipantDto("ann", isLocal, null, "EndUser", null, "Ann"),
        abstractMessage = null,
        entries = null,
        _reply = null,
        reply = null,
        routingResult = null,
        routingWorkResult = null,
        unknownEntry = null,
    )

    /**
     * The outbound watermark is 1000 and the inbound one 2000.
     */
    private fun status(isLocal: Boolean, transcripted: Long?) = ConversationEntryMapper.toCoreConversationEntry(
        row(isLocal, transcripted),
        outboundHighWatermark = 1000L,
        inboundHighWatermark = 2000L,
    ).status

    @Test
    fun entriesUpToTheirSidesWatermarkReadAsRead() {
        // 1000 is not above 1000, so the entry reads Read; 1001 is above it and stays Sent. A
        // remote entry at 1500 is under the inbound 2000, and a null time is never read.
        assertEquals(ConversationEntryStatus.Read, status(isLocal = true, transcripted = 1000L))
        assertEquals(ConversationEntryStatus.Sent, status(isLocal = true, transcripted = 1001L))
        assertEquals(ConversationEntryStatus.Read, status(isLocal = false, transcripted = 1500L))
        assertEquals(ConversationEntryStatus.Sent, status(isLocal = true, transcripted = null))
    }

    @Test
    fun storedEntryKeepsItsSenderAndPayload() {
        // With no watermarks passed, the entry's timestamp comes from transcriptedTimestamp, 42,
        // and not from the stored 500.
        val entry = ConversationEntryMapper.toCoreConversationEntry(row(isLocal = true, transcripted = 42L))
        assertEquals("ann", entry.sender.subject)
        assertEquals(EntryPayload.UnknownEntryPayload("42"), entry.entryPayload)
        assertEquals(42L, entry.timestamp)
    }

    @Test
    fun messageEntryWithoutItsMessageRowIsRefused() {
        // The entry is typed Message while abstractMessage is null.
        assertThrows(Exception::class.java) {
            ConversationEntryMapper.toCoreConversationEntry(row(isLocal = false, transcripted = 7L, type = ConversationEntryType.Message))
        }
    }
}
