// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// why a message was sent.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class MessageReason { AutomatedResponse, Unknown }
