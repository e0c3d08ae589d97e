/*
 * Holds a conversation's identifier, developer name and creation time, and can be built directly
 * from a DatabaseConversation.
 */
package messaging.update

import messaging.database.DatabaseConversation
import java.util.UUID

internal data class ConversationStaticValuesUpdate(
    val identifier: UUID,
    val developerName: String,
    val createdAt: Long
) {
    /**
     * A null createdAt becomes 0L.
     */
    constructor(databaseConversation: DatabaseConversation) : this(
        databaseConversation.identifier,
        databaseConversation.developerName,
        databaseConversation.createdAt ?: 0L
    )
}
