// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry).
package com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing

enum class TypingIndicatorStatus { Started, Stopped }
