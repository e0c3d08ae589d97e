// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the formats of a message that offers choices. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class ChoicesFormat : MessageFormat {
    enum class ChoicesFormatType : MessageFormat.FormatType { QuickReplies, Buttons, Carousel }

    abstract val items: List<Any>

    /** Choices shown as quick-reply chips under the text. */
    data class QuickRepliesFormat(override val items: List<OptionItem>, val text: String) : ChoicesFormat()

    /** Choices shown as buttons that stay in the feed. */
    data class DisplayableOptionsFormat(override val items: List<OptionItem>, val text: String) : ChoicesFormat()

    /** Cards that scroll sideways, each with its image and its options. */
    data class CarouselFormat(
        override val items: List<TitleItem.TitleItemWithInteractions>,
        val attachments: List<FileAsset.ImageAsset.CarouselImage>,
    ) : ChoicesFormat()
}
