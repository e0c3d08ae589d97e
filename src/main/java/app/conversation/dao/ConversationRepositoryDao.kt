/*
 * Stores conversations and their participants in the Room-backed CoreDatabase and reads them back
 * as domain Conversation objects, either once or as Flows that emit again when the observed
 * conversation changes. save is the core write: it records the deployment, inserts the
 * conversation row, refreshes static values when there is one, then writes participants and the
 * conversation-participant links, all in one transaction. saveWith and updateDorveNoFields wrap
 * save or single-column updates in their own withTransaction, and Room runs nested calls inside
 * the outer transaction, so all their writes commit or roll back together. The watermark updaters
 * run a caller's block in the same transaction as the pointer change.
 */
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

import app.database.crossref.DatabaseConversationParticipantCrossRef as ConversationParticipantCrossRef

import messaging.update.ConversationInboundHighWatermarkUpdate as InboundHighWatermarkUpdate
import messaging.update.ConversationOutboundHighWatermarkUpdate as OutboundHighWatermarkUpdate
import messaging.update.ConversationDorveNoSubmissionUpdate as DorveNoSubmissionUpdate
import messaging.update.ConversationStaticValuesUpdate as StaticValuesUpdate
import messaging.update.ConversationTermsAndConditionsUpdate as TermsAndConditionsUpdate

import app.mapper3.toConversation
import app.mapper3.toConversationDto
import app.mapper3.toParticipantDto
import app.mapper3.toDorveNoFieldDtos

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Instances are built only through create; the configuration supplies the developer name and
 * organization id used for every saved conversation.
 */
internal class ConversationRepositoryDao private constructor(
    private val configuration: Configuration,
    private val database: CoreDatabase,
) : ConversationRepository {
    override suspend fun save(result: Conversation): UUID =
        database.withTransaction {
            // Any Conversation that is not a CoreConversation makes this cast throw, which aborts
            // the transaction before anything is written.
            val result = result as CoreConversation

            // A deployment record keyed by developer name and organization id is written on every
            // save, before the conversation row.
            database.participantDao().insert(DeploymentRecord(configuration.developerName, configuration.organizationId))

            // Store the bare conversation data
            val conversationDto = result.toConversationDto()
            database.conversationDao().insert(
                conversationDto,
            )

            // The watermark id itself is not read; its presence only decides whether the whole DTO
            // is passed to the static-values update.
            conversationDto.inboundHighWatermarkEntryId?.let { inboundHighWatermarkEntryId ->
                // Only conversations that carry an inbound high watermark get their static values updated
                database.conversationDao().updateStaticValues(StaticValuesUpdate(conversationDto))
            }

            // Store the derived data
            val participantDtos = result.participants.map { it.toParticipantDto() }
            // Participants are written before the pivot rows so that each link's subject refers to
            // a participant already stored in this transaction.
            database.settingsDao().upsertAll(participantDtos)

            // Store the bare conversation to participant pivots
            database.participantDataDao().insertAll(
                participantDtos.map { participantDto -> ConversationParticipantCrossRef(result.identifier, participantDto.subject) },
            )
            // The caller's identifier is returned unchanged; none is generated here.
            result.identifier
        }

    /**
     * Returns null when no row exists for the id.
     */
    override suspend fun read(id: UUID): Conversation? = database.conversationDao().findConversation(id)?.toConversation()

    override suspend fun saveWith(
        id: UUID,
        dorveNoFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?,
        timestamp: Long
    ): UUID {
        // The conversation row is saved first with an empty participant list; a null field list or
        // null terms object skips only that step.
        return database.withTransaction {
            saveWithoutParticipants(id)
            dorveNoFields?.let { updateDorveNoFields(id, it, timestamp) }
            termsAndConditions?.let { updateTermsAndConditions(id, it) }
            id
        }
    }

    override suspend fun updateDorveNoFields(id: UUID, fields: List<PreChatField>, timestamp: Long): UUID {
        return database.withTransaction {
            val entryCount = database.conversationCountDao().countEntries(id)
            val fieldDtos = fields.toDorveNoFieldDtos(id)
            // An empty field list upserts nothing but still goes on to update the activity
            // timestamp.
            database.conversationCountDao().upsertAll(fieldDtos)
            updateLastActivityAt(id, timestamp)
            id
        }
    }

    /**
     * Emits null while the conversation is absent, and a mapped Conversation on each later
     * emission.
     */
    fun readAsFlow(id: UUID): Flow<Conversation?> = database.conversationDao().observeConversation(id).map { it?.toConversation() }

    /**
     * Yields null if the conversation, its inbound watermark entry, or that entry's transcripted
     * timestamp is missing.
     */
    suspend fun readInboundWatermark(id: UUID): Long? = database.conversationDao().findConversation(id)?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp

    fun readInboundWatermarkAsFlow(id: UUID): Flow<Long?> = database.conversationDao().observeConversation(id).map { it?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp }

    /**
     * Same null rules as the inbound flow, but reads the outbound watermark entry.
     */
    fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long?> = database.conversationDao().observeConversation(id).map { it?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp }

    internal suspend fun saveWithoutParticipants(id: UUID): Conversation {
        return saveWithParticipants(id, emptyList())
    }

    /**
     * Returns the in-memory object built here rather than re-reading what was stored.
     */
    internal suspend fun saveWithParticipants(id: UUID, participants: List<CoreParticipant>): Conversation {
        val conversation = CoreConversation(id, configuration.developerName, participants)
        save(conversation)
        return conversation
    }

    /**
     * Returns the updated row count, so 0 means no conversation has this id.
     */
    internal suspend fun updateInboundWatermarkEntry(
        id: UUID,
        entryId: String,
    ): Int = database.conversationDao().updateInboundHighWatermark(InboundHighWatermarkUpdate(id, entryId))

    internal suspend fun updateInboundWatermark(
        id: UUID,
        entryId: String,
        block: suspend () -> Unit,
    ): Int {
        // The block runs after the pointer update inside the transaction, so if it throws, the
        // watermark change is rolled back as well.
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
        // An entry with no transcripted timestamp returns 0 at once without touching the database;
        // a message entry at 1700 writes 1700.
        val timestamp =
            conversationEntry.transcriptedTimestamp
                ?: return 0

        return when (conversationEntry.entryPayload) {
            is EntryPayload.MessagePayload, is EntryPayload.ParticipantChangedPayload ->
                database.conversationDao().updateLastActivity(
                    conversationId = id,
                    lastActivityTimestamp = timestamp,
                )

            else -> 0
        }
    }

    internal suspend fun updateOutboundWatermarkEntry(
        id: UUID,
        entryId: String,
    ): Int = database.conversationDao().updateOutboundHighWatermark(OutboundHighWatermarkUpdate(id, entryId))

    /**
     * Mirrors updateInboundWatermark for the outbound pointer, with the same rollback rule when
     * the block throws.
     */
    internal suspend fun updateOutboundWatermark(
        id: UUID,
        entryId: String,
        block: suspend () -> Unit,
    ): Int {
        return database.withTransaction {
            val updateCount = updateOutboundWatermarkEntry(id, entryId)
            block.invoke()
            updateCount
        }
    }
    /**
     * The timestamp is written through the DorveNoSubmission update and returns its row count.
     */
    internal suspend fun updateLastActivityAt(
        id: UUID,
        timestamp: Long,
    ): Int = database.conversationDao().updateDorveNoSubmission(DorveNoSubmissionUpdate(id, timestamp))

    internal suspend fun updateTermsAndConditions(
        id: UUID,
        termsAndConditions: TermsAndConditions
    ): UUID {
        // Only the exact string "true" counts as accepted; "True", "yes" or null all store false.
        database.conversationDao().updateTermsAndConditions(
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
         * The only way to build a repository, because the constructor is private.
         */
        fun create(
            coreConfig: Configuration,
            dbInstance: CoreDatabase,
        ) = ConversationRepositoryDao(coreConfig, dbInstance)
    }
}
