/*
 * Exercises the chat database in an in-memory Room instance. A conversation is saved with one
 * remote participant through the repository. Its inbound watermark is watched through a flow that
 * is collected on a background dispatcher into an unlimited channel. An entry, its message content
 * and its participant link are then written straight through three DAOs. Naming that entry as the
 * conversation's inbound watermark must push the entry's timestamp to the observer. The same
 * values are then read back directly, along with the participants and the rebuilt message payload.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.Room
import app.conversation.dao.ConversationRepositoryDao
import app.database.crossref.DatabaseConversationEntryParticipantCrossRef
import com.salesforce.android.smi.core.Configuration
import app.messaging.MessageBase
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ConversationEntryMessageType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.StaticContentFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.TextFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import messaging.database.DatabaseConversationEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The chat's database: a conversation saved through the repository and a message entry stored
 * through the entry DAOs come back together, both to the chat's observer and when it is read.
 */
@RunWith(RobolectricTestRunner::class)
class CoreDatabaseTest {

    /**
     * A minimal Configuration handed to the repository factory.
     */
    private val configuration = object : Configuration {
        override fun getServiceAPI() = URL("https://localhost/")
        override fun getOrganizationId() = "org"
        override fun getDeveloperName() = "chat"
        override fun isUserVerificationRequired() = false
    }

    @Test
    fun entryStoredForAConversationIsReadBackAsItsInboundWatermark() = runBlocking {
        // The database is in memory, so nothing persists between runs; it is closed at the end of
        // the test.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java).build()
        val repository = ConversationRepositoryDao.create(configuration, database)
        val id = UUID.randomUUID()
        repository.saveWithParticipants(id, listOf(CoreParticipant("agent", isLocal = false, displayName = "Ana")))
        // The chat observes the watermark: no entry yet, then the stored one once it is named.
        val watermarks = Channel<Long?>(Channel.UNLIMITED)
        // Runs the collector on Dispatchers.Default instead of runBlocking's single thread. The
        // unlimited channel keeps every emitted value, so send never suspends the collector.
        val observer = launch(Dispatchers.Default) { repository.readInboundWatermarkAsFlow(id).collect { watermarks.send(it) } }
        // The first emission is null because the conversation exists but has no watermark entry
        // yet; the timeout caps the wait at ten seconds.
        assertNull(withTimeout(10_000) { watermarks.receive() })

        val entry = DatabaseConversationEntry("Ana", id, "e-1", ConversationEntryType.Message, 1700L, 1700L)
        // The entry row, its message content (stored through readStateDao) and its link to the
        // agent participant are written directly, bypassing the repository.
        database.entryDao().insert(entry)
        database.readStateDao().insert(
            MessageBase(entry.entryId, ConversationEntryMessageType.StaticContentMessage, StaticContentFormatType.Text, "Hello", null, null),
        )
        database.conversationEntryDataDao().insert(DatabaseConversationEntryParticipantCrossRef(entry.entryId, "agent"))
        // The watermark names the entry by its identifier, the key the conversation DAO reads it by.
        repository.updateInboundWatermarkEntry(id, entry.identifier)

        // Emissions in between may still be null, so the test waits for the first non-null one;
        // 1700 is the timestamp passed to the entry's constructor.
        assertEquals(1700L, withTimeout(10_000) { watermarks.receiveAsFlow().first { it != null } })
        // Cancelled before the database is closed, so the collector stops querying it.
        observer.cancel()
        assertEquals(1700L, repository.readInboundWatermark(id))
        val conversation = repository.read(id)!!
        assertEquals(listOf("agent"), conversation.participants.map { it.subject })
        // The watermark entry's payload is rebuilt from the stored message: static content of the
        // Text format type with "Hello" comes back as TextFormat("Hello").
        val payload = conversation.inboundHighWatermarkEntry!!.entryPayload as EntryPayload.MessagePayload
        assertEquals(TextFormat("Hello"), payload.content)
        database.close()
    }
}
