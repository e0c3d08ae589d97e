/*
 * Pairs a numeric unitId with a subject; equality compares both fields.
 */
package app.database.crossref

data class DatabaseEntriesParticipantCrossRef(
    val unitId: Long,
    val subject: String
)
