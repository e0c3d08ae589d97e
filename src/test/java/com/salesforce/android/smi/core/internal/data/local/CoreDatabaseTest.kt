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
import kotlinx.coroutines.runBlocking
import messaging.database.DatabaseConversationEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The chat's database (J-chat store): a conversation saved through the repository and an entry
 * stored through the entry DAO come back together when the conversation is read.
 */
@RunWith(RobolectricTestRunner::class)
class CoreDatabaseTest {

    private val configuration = object : Configuration {
        override fun getServiceAPI() = URL("https://localhost/")
        override fun getOrganizationId() = "org"
        override fun getDeveloperName() = "chat"
        override fun isUserVerificationRequired() = false
    }

    @Test
    fun entryStoredForAConversationIsReadBackAsItsInboundWatermark() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java).build()
        val repository = ConversationRepositoryDao.create(configuration, database)
        val id = UUID.randomUUID()
        repository.saveWithParticipants(id, listOf(CoreParticipant("agent", isLocal = false, displayName = "Ana")))

        val entry = DatabaseConversationEntry("Ana", id, "e-1", ConversationEntryType.Message, 1700L, 1700L)
        database.entryDao().insert(entry)
        database.readStateDao().insert(
            MessageBase(entry.entryId, ConversationEntryMessageType.StaticContentMessage, StaticContentFormatType.Text, "Hello", null, null),
        )
        database.conversationEntryDataDao().insert(DatabaseConversationEntryParticipantCrossRef(entry.entryId, "agent"))
        // The watermark names the entry by its identifier, the key the conversation DAO reads it by.
        repository.updateInboundWatermarkEntry(id, entry.identifier)

        assertEquals(1700L, repository.readInboundWatermark(id))
        val conversation = repository.read(id)!!
        assertEquals(listOf("agent"), conversation.participants.map { it.subject })
        val payload = conversation.inboundHighWatermarkEntry!!.entryPayload as EntryPayload.MessagePayload
        assertEquals(TextFormat("Hello"), payload.content)
        database.close()
    }
}
