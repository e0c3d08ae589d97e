// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the menu of actions that a participant offers in the conversation.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

data class ParticipantClientMenu(val items: List<OptionItem>)
