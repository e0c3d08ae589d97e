// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the delivery state of a conversation entry.
package com.salesforce.android.smi.network.data.domain.conversationEntry

enum class ConversationEntryStatus { Sending, Sent, Delivered, Read, Error, PreconditionFailedError }
