package app.conversation.dao

import androidx.room.withTransaction

import app.conversation.ConversationRepository

import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

import messaging.database.DeploymentRecord

import app.database.crossref.ConversationParticipantCrossRef

import q01.InboundHighWatermarkUpdate
import q01.OutboundHighWatermarkUpdate
import q01.DorveNoSubmissionUpdate
import q01.StaticValuesUpdate
import q01.TermsAndConditionsUpdate

import app.mapper3.ConversationMapper
import app.mapper3.ParticipantMapper
import app.mapper3.DorveNoFieldMapper

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConversationRepositoryDao private constructor(
    private val configuration: Configuration,
    private val database: CoreDatabase,
) : ConversationRepository {
    override suspend fun save(result: Conversation): UUID =
        database.withTransaction {
            // Throws ClassCastException for any other Conversation type, which aborts the
            // transaction before anything is written.
            val result = result as CoreConversation

            // Written first inside the same transaction, so it is rolled back with the rest if a
            // later step throws.
            database.j().insert(DeploymentRecord(configuration.developerName, configuration.K0()))

            // Store the bare conversation data
            val conversationDto = ConversationMapper.toConversationDto(result)
            database.e().insert(
                conversationDto,
            )

            conversationDto.inboundHighWatermarkEntryId?.let { inboundHighWatermarkEntryId ->
                // Only conversations that carry an inbound high watermark get their static values updated
                database.e().update(StaticValuesUpdate(conversationDto))
            }

            // Store the derived data
            val participantDtos = ParticipantMapper.toParticipantDtos(result.participants)
            // Participants are stored before the pivot rows that pair them with the conversation;
            // an empty participant list stores neither.
            database.z().upsertAll(participantDtos)

            // Store the bare conversation to participant pivots
            database.h().upsertAll(
                participantDtos.map { participantDto -> ConversationParticipantCrossRef(result.identifier, participantDto.identifier) },
            )
            // Returns the identifier the caller supplied, never a newly generated one.
            result.identifier
        }

    override suspend fun read(id: UUID): Conversation? = database.e().getConversation(id)?.let { ConversationMapper.toConversation(it) }

    override suspend fun saveWith(
        id: UUID,
        dorveNoFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?,
        timestamp: Long
    ): UUID {
        // Room joins the transaction opened inside save to this one, so the conversation row,
        // pre-chat fields and terms either all commit or none do.
        return database.withTransaction {
            saveWithoutParticipants(id)
            // A null argument leaves the stored values untouched rather than clearing them.
            dorveNoFields?.let { updateDorveNoFields(id, it) }
            termsAndConditions?.let { updateTermsAndConditions(id, it) }
            id
        }
    }

    override suspend fun updateDorveNoFields(id: UUID, fields: List<PreChatField>, timestamp: Long): UUID {
        return database.withTransaction {
            val entryCount = database.A().countEntries(id)
            val fieldDtos = DorveNoFieldMapper.toDorveNoFieldDtos(fields, id)
            database.A().upsertAll(fieldDtos)
            updateLastActivityAt(id, timestamp)
            id
        }
    }

    /**
     * Emits null whenever the conversation row is absent, and re-emits on each change to it.
     */
    fun readAsFlow(id: UUID): Flow<Conversation?> = database.e().getConversationAsFlow(id).map { it?.let { ConversationMapper.toConversation(it) } }

    /**
     * Null when the conversation is missing, has no inbound watermark entry, or that entry has no
     * transcripted timestamp.
     */
    suspend fun readInboundWatermark(id: UUID): Long? = database.e().getConversation(id)?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp

    fun readInboundWatermarkAsFlow(id: UUID): Flow<Long?> = database.e().getConversationAsFlow(id).map { it?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp }

    fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long?> = database.e().getConversationAsFlow(id).map { it?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp }

    internal suspend fun saveWithoutParticipants(id: UUID): Conversation {
        return saveWithParticipants(id, emptyList())
    }

    internal suspend fun saveWithParticipants(id: UUID, participants: List<CoreParticipant>): Conversation {
        val conversation = CoreConversation(id, configuration.developerName, participants)
        save(conversation)
        return conversation
    }

    internal suspend fun updateInboundWatermarkEntry(
        id: UUID,
        entryId: String,
    ): Int = database.e().updateInboundHighWatermark(InboundHighWatermarkUpdate(id, entryId))

    internal suspend fun updateInboundWatermark(
        id: UUID,
        entryId: String,
        block: suspend () -> Unit,
    ): Int {
        // If block throws, the watermark change is rolled back with it; the count is 0 when no
        // conversation has this id.
        return database.withTransaction {
            val updateCount = updateInboundWatermarkEntry(id, entryId)
            block.invoke()
            updateCount
        }
    }

    /**
     * Updates the last activity timestamp of the conversation from the entry's transcripted timestamp,
     * only for message and participant-changed entries.
     */
    internal suspend fun updateLastActivityTimestamp(
        id: UUID,
        conversationEntry: CoreConversationEntry,
    ): Int {
        // Entries without a transcripted timestamp leave the conversation unchanged and report 0
        // rows.
        val timestamp =
            conversationEntry.transcriptedTimestamp
                ?: return 0

        // Any other payload type reports 0 without touching the row.
        return when (conversationEntry.payload) {
            is EntryPayload.MessagePayload, is EntryPayload.ParticipantChangedPayload ->
                database.e().updateLastActivityTimestamp(
                    conversationId = id,
                    timestamp = timestamp,
                )

            else -> 0
        }
    }

    internal suspend fun updateOutboundWatermarkEntry(
        id: UUID,
        entryId: String,
    ): Int = database.e().updateOutboundHighWatermark(OutboundHighWatermarkUpdate(id, entryId))

    internal suspend fun updateOutboundWatermark(
        id: UUID,
        entryId: String,
        block: suspend () -> Unit,
    ): Int {
        // Same rule as the inbound variant: block failing undoes the watermark change.
        return database.withTransaction {
            val updateCount = updateOutboundWatermarkEntry(id, entryId)
            block.invoke()
            updateCount
        }
    }
    /**
     * The activity timestamp is written through the pre-chat submission update.
     */
    internal suspend fun updateLastActivityAt(
        id: UUID,
        timestamp: Long,
    ): Int = database.e().updateDorveNoSubmission(DorveNoSubmissionUpdate(id, timestamp))

    internal suspend fun updateTermsAndConditions(
        id: UUID,
        termsAndConditions: TermsAndConditions
    ): UUID {
        database.e().updateTermsAndConditions(
            TermsAndConditionsUpdate(
                id,
                termsAndConditions.isTermsAndConditionsEnabled,
                termsAndConditions.isTermsAndConditionsRequired,
                termsAndConditions.label,
                termsAndConditions.userInput == "true",
                termsAndConditions.errorType
            )
        )
        return id
    }

    companion object {
        /**
         * The constructor is private, so instances are only made here.
         */
        fun create(
            coreConfig: Configuration,
            dbInstance: CoreDatabase,
        ) = ConversationRepositoryDao(coreConfig, dbInstance)
    }
}
