/*
 * Describes one stored conversation entry, with its sender name, owning conversation UUID, entry
 * type, timestamps, send status and optional error.
 */
package messaging.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID

/**
 * Unless given, status starts as Sent, isDirty as true, and entryId as the transcripted timestamp
 * in text form, or the identifier when that timestamp is null.
 */
internal data class DatabaseConversationEntry(
  val senderDisplayName: String,
  val conversationId: UUID,
  val identifier: String,
  val entryType: ConversationEntryType,
  val transcriptedTimestamp: Long?,
  val timestamp: Long,
  val status: ConversationEntryStatus = ConversationEntryStatus.Sent,
  val error: ConversationEntryError? = null,
  val entryId: String = transcriptedTimestamp?.toString() ?: identifier,
  val isDirty: Boolean = true,
)
