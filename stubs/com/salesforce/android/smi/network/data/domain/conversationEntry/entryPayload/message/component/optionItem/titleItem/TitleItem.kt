// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the title of an option. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

sealed class TitleItem {
    abstract val title: String

    data class DefaultTitleItem(override val title: String) : TitleItem()
}
