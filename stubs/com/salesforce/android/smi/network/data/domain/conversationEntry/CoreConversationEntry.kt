// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/**
 * The timestamp is the server's transcript time once there is one, else the client's.
 */
data class CoreConversationEntry(
    override val senderDisplayName: String,
    override val conversationId: UUID,
    override val sender: Participant,
    override val entryPayload: EntryPayload,
    override val entryType: ConversationEntryType,
    override val identifier: String,
    override val transcriptedTimestamp: Long? = null,
    val clientTimestamp: Long,
    override val status: ConversationEntryStatus = ConversationEntryStatus.Sending,
    override val error: NetworkError? = null,
) : ConversationEntry {
    override val timestamp: Long get() = transcriptedTimestamp ?: clientTimestamp
    override val entryId: String get() = entryPayload.id
}
