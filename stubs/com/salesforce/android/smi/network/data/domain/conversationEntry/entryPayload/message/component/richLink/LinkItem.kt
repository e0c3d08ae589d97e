// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the link of a rich link message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

data class LinkItem(val url: String, val titleItem: TitleItem)
