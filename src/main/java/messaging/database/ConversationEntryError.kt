package messaging.database

/**
 * The error stored with a conversation entry that failed to send.
 */
internal data class ConversationEntryError(
    val message: String?,
    val code: Int?,
)
