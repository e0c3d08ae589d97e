package telletix

import chat.feed.FeedItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

/**
 * The chat feed shows a message's footer (its time and status) only where FeedBreakDetector marks
 * it pending, and puts a date break between messages of different days.
 */
class FeedBreakDetectorTest {
    private val detector = FeedBreakDetector(footerBreakThreshold = 120)

    private fun message(isLocal: Boolean, at: Long, status: ConversationEntryStatus = ConversationEntryStatus.Sent) =
        FeedItem.EntryWrapper.MessageEntry(
            CoreConversationEntry(
                senderDisplayName = "Ann",
                conversationId = UUID.randomUUID(),
                sender = CoreParticipant(subject = if (isLocal) "me" else "agent", isLocal = isLocal),
                entryPayload = EntryPayload.UnknownEntryPayload("id-$at"),
                entryType = ConversationEntryType.Message,
                identifier = "id-$at",
                transcriptedTimestamp = at,
                clientTimestamp = at,
                status = status,
            )
        )

    private fun pendingAfterMark(before: FeedItem.EntryWrapper.MessageEntry, after: FeedItem.EntryWrapper.MessageEntry?): Boolean {
        detector.markBreak(before, after)
        return before.isPending()
    }

    @Test
    fun footerShowsAtTheEndOfEachSidesRunAndAfterLongGaps() {
        // The last remote message before a local one, or at the end, keeps its footer.
        assertTrue(pendingAfterMark(message(false, 0L), message(true, 1_000L)))
        assertTrue(pendingAfterMark(message(false, 0L), null))
        // Remote messages close together share one footer; more than 120 s apart, each has one.
        assertFalse(pendingAfterMark(message(false, 0L), message(false, 120_000L)))
        assertTrue(pendingAfterMark(message(false, 0L), message(false, 121_000L)))
        // A local message followed by a failed local one keeps its footer.
        assertTrue(pendingAfterMark(message(true, 0L), message(true, 1_000L, ConversationEntryStatus.Error)))
        assertFalse(pendingAfterMark(message(true, 0L), message(true, 1_000L)))
    }

    @Test
    fun dateBreakGoesBetweenMessagesOfDifferentDaysAtTheLaterOne() {
        val day = 24L * 60 * 60 * 1000
        val later = message(false, 10 * day + 3_600_000L)
        val dateBreak = detector.computeDateBreak(message(false, 9 * day + 3_600_000L), later)
        assertEquals(FeedItem.SyntheticEntry.SyntheticEntryType.DateBreak, (dateBreak as FeedItem.SyntheticEntry).entryType)
        assertEquals(later.timestamp, dateBreak.timestamp)
        assertNull(detector.computeDateBreak(null, later))
    }
}
