// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the title of an option. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

sealed class TitleItem {
    abstract val title: String
    open val subTitle: String? get() = null

    data class DefaultTitleItem(override val title: String) : TitleItem()

    /** The title of a link. */
    data class TitleLinkItem(override val title: String) : TitleItem()

    /** A carousel card: its image and texts. */
    data class TitleImageItem(
        val imageId: String?,
        override val title: String,
        override val subTitle: String? = null,
    ) : TitleItem()

    /** A carousel card with the options that it offers. */
    data class TitleItemWithInteractions(
        val titleItem: TitleItem,
        val interactionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    ) : TitleItem() {
        override val title: String get() = titleItem.title
        override val subTitle: String? get() = titleItem.subTitle
    }
}
