/*
 * Declares the DAO for DatabaseConversation rows, with upsert and upsertAll inherited from
 * UpsertBaseDao, which calls insert and then calls update whenever insert returns -1. Reads return
 * a ConversationWithEntriesDto, which may be null, either as a Flow that keeps emitting or once
 * from a suspend call. Each targeted update takes one of the imported update types, aliased here
 * to shorter names. The exception is updateLastActivity, which takes the id and a timestamp
 * directly, and every update returns an Int.
 */
package app.database.dao

import kotlinx.coroutines.flow.Flow
import messaging.database.ConversationWithEntriesDto
import messaging.database.DatabaseConversation
import messaging.update.ConversationInboundHighWatermarkUpdate as InboundHighWatermarkUpdate
import messaging.update.ConversationOutboundHighWatermarkUpdate as OutboundHighWatermarkUpdate
import messaging.update.ConversationDorveNoSubmissionUpdate as DorveNoSubmissionUpdate
import messaging.update.ConversationStaticValuesUpdate as StaticValuesUpdate
import messaging.update.ConversationTermsAndConditionsUpdate as TermsAndConditionsUpdate
import java.util.UUID

internal abstract class ConversationDao : UpsertBaseDao<DatabaseConversation>() {

    /**
     * Observes the [ConversationWithEntriesDto] of [conversationId] as a [Flow].
     */
    abstract fun observeConversation(conversationId: UUID): Flow<ConversationWithEntriesDto?>

    /**
     * Reads once the same data that observeConversation streams, so later changes reach only Flow
     * collectors.
     */
    abstract suspend fun findConversation(conversationId: UUID): ConversationWithEntriesDto?

    /**
     * Updates the last activity timestamp of a [DatabaseConversation].
     */
    abstract suspend fun updateLastActivity(conversationId: UUID, lastActivityTimestamp: Long): Int

    /**
     * Updates a [DatabaseConversation].
     */
    abstract suspend fun updateInboundHighWatermark(
        conversationInboundHighWatermarkUpdate: InboundHighWatermarkUpdate,
    ): Int

    /**
     * Updates a [DatabaseConversation].
     */
    abstract suspend fun updateOutboundHighWatermark(
        conversationOutboundHighWatermarkUpdate: OutboundHighWatermarkUpdate,
    ): Int

    /**
     * Updates a [DatabaseConversation].
     */
    abstract suspend fun updateTermsAndConditions(
        conversationTermsAndConditionsUpdate: TermsAndConditionsUpdate,
    ): Int

    /**
     * Updates a [DatabaseConversation].
     */
    abstract suspend fun updateStaticValues(
        conversationStaticValuesUpdate: StaticValuesUpdate
    ): Int

    /**
     * Updates a [DatabaseConversation].
     */
    abstract suspend fun updateDorveNoSubmission(
        conversationDorveNoSubmissionUpdate: DorveNoSubmissionUpdate,
    ): Int
}
