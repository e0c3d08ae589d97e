/*
 * Pairs a UUID identifier with a subject; equality compares both fields.
 */
package app.database.crossref

import java.util.UUID

data class DatabaseConversationParticipantCrossRef(
    val identifier: UUID,
    val subject: String
)
