package app.database.dao

import messaging.database.DorveNoFieldDto
import java.util.UUID

internal abstract class ConversationCountDao : UpsertBaseDao<DorveNoFieldDto>() {
    /**
     * Counts entries for conversationId, separate from the inherited DorveNoFieldDto upserts.
     */
    abstract suspend fun countEntries(conversationId: UUID): Int
}
