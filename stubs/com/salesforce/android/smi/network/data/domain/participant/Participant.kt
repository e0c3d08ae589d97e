// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// someone taking part in a conversation.
package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu

interface Participant {
    val subject: String
    val isLocal: Boolean
    val app: String?
    val role: String?
    val context: String?
    val displayName: String?
    val clientMenu: ParticipantClientMenu?
}
