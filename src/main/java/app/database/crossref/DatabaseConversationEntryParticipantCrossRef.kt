/*
 * Pairs an entry id with a subject; data class equality compares both fields.
 */
package app.database.crossref

data class DatabaseConversationEntryParticipantCrossRef(
    val entryId: String,
    val subject: String,
)
