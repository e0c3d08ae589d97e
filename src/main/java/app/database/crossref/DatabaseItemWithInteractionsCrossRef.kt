package app.database.crossref

/**
 * parentId defaults with a hyphen: itemId 7 gives ItemWithInteractionsCrossRef-7.
 */
data class DatabaseItemWithInteractionsCrossRef(
    val itemId: Long,
    // Without an explicit parent, the key is derived from the item id
    val parentId: String = "ItemWithInteractionsCrossRef-$itemId"
)
