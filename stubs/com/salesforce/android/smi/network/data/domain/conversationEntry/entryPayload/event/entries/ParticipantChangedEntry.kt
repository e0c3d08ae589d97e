// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// one participant joining or leaving, as a participant-changed entry lists it.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.Participant

data class ParticipantChangedEntry(
    val operation: ParticipantChangedOperation,
    val participant: Participant,
    val displayName: String?,
)
