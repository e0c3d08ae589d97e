package messaging.database

import app.database.crossref.DatabaseConversationParticipantCrossRef

/**
 * A stored conversation with the rows that make up its domain form: the participants in it, its
 * pre-chat fields, its high-watermark and last entries, and the participants' menus.
 */
internal data class ConversationWithEntriesDto(
    val conversation: DatabaseConversation,
    val participantRefs: List<DatabaseConversationParticipantCrossRef>,
    val dorveNoFields: List<DorveNoFieldDto>,
    val inboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val outboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
    val participantsWithMenu: List<ParticipantWithMenuDto>,
    val lastActivity: DatabaseConversationEntryWithRelated?,
    val clientMenuEntries: List<DatabaseConversationEntryWithRelated>,
)
