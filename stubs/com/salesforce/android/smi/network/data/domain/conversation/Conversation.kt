// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a conversation, its participants and its read/delivery marks.
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

interface Conversation {
    val identifier: UUID
    val developerName: String
    val participants: List<Participant>
    val createdAt: Long?
    val inboundHighWatermarkEntry: ConversationEntry?
    val outboundHighWatermarkEntry: ConversationEntry?
    val dorveNoFields: List<PreChatField>?
    val participantsInConversation: List<Participant>
    val lastActivity: ConversationEntry?
    val dorveNoSubmissionTimestamp: Long?
    val termsAndConditions: TermsAndConditions?
}
