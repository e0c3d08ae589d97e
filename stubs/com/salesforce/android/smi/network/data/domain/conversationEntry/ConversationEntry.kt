// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// one entry of a conversation (a message, a routing event, a typing event, ...).
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

interface ConversationEntry {
    val senderDisplayName: String
    val conversationId: UUID
    val sender: Participant
    val entryPayload: EntryPayload
    val entryType: ConversationEntryType
    val identifier: String
    val transcriptedTimestamp: Long?
    val timestamp: Long
    val status: ConversationEntryStatus
    val entryId: String
    val error: NetworkError?
}
