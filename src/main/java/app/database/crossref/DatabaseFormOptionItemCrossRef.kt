package app.database.crossref

/**
 * parentId defaults without a separator: parentSectionId 7 gives FormOptionItemCrossRef7.
 */
data class DatabaseFormOptionItemCrossRef(
    val parentSectionId: Long,
    // Without an explicit parent, the key is derived from the section id
    val parentId: String = "FormOptionItemCrossRef$parentSectionId"
)
