// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the kind of a conversation entry, as the server names it.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class ConversationEntryType {
    Message,
    ParticipantChanged,
    RoutingResult,
    RoutingWorkResult,
    TypingIndicator,
    TypingStartedIndicator,
    TypingStoppedIndicator,
    DeliveryAcknowledgement,
    ReadAcknowledgement,
    UnknownEntry,
}
