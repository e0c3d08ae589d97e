/*
 * Pairs an entryId with an optionId; equality compares both fields.
 */
package app.database.crossref

data class DatabaseOptionItemCrossRef(
    val entryId: String,
    val optionId: String
)
