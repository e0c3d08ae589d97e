/*
 * Pairs a numeric id with an optionId; equality compares both fields.
 */
package app.database.crossref

data class DatabaseFormOptionItemSelectionCrossRef(
    val id: Long,
    val optionId: String
)
