// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// an option that a message offers or a reply selects. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class OptionItem {
    abstract val optionId: String

    sealed class TypedOptionItem : OptionItem() {
        data class TitleOptionItem(
            override val optionId: String,
            val parentEntryId: String,
            val titleItem: TitleItem,
            val optionValue: TitleItem? = null,
        ) : TypedOptionItem()

        data class ParticipantClientMenuOptionItem(
            override val optionId: String,
            val parentEntryId: String,
            val title: String,
        ) : TypedOptionItem()
    }

    data class SelectionsOptionItem(
        val id: String,
        val parentEntryId: String? = null,
        val value: String? = null,
    ) : OptionItem() {
        override val optionId: String
            get() = id
    }
}
