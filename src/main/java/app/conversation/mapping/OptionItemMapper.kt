/*
 * Converts option items between the SDK's message types and stored OptionEntry records, keeping
 * their order in a saved index. Writing flattens title and participant-menu options into one
 * record shape and saves each item's position. Reading sorts records by that index and rebuilds
 * title, menu or selection options, so records may be returned from storage in any order. Carousel
 * formats reuse the title path for each item's interactions.
 */
package app.conversation.mapping

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import entity.Carousel
import entity.InteractionItemsWithRelated
import entity.OptionEntry
import app.mapper3.map
import app.mapper3.mapIndexed

/**
 * A null stored title becomes an empty string, because the menu option needs a title.
 */
private fun OptionEntry.toParticipantClientMenuOption(parentEntryId: String): OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem =
    OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
        optionId = id,
        parentEntryId = parentEntryId,
        title = title.orEmpty(),
    )

/**
 * Only title options and participant-menu options supply a title; any other OptionItem kind is
 * stored with a null title.
 */
private fun OptionItem.toOptionEntry(parentEntryId: String, index: Int, formatType: MessageFormat.FormatType): OptionEntry {
    val title = (this as? OptionItem.TypedOptionItem.TitleOptionItem)?.titleItem?.title
        ?: (this as? OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem)?.title
    // Only title options have a separate value; when absent it falls back to the title, so a title
    // option "Yes" with no option value stores value "Yes".
    val value = (this as? OptionItem.TypedOptionItem.TitleOptionItem)?.optionValue?.title
    return OptionEntry(
        id = optionId,
        title = title,
        formatType = formatType,
        index = index,
        value = value ?: title,
        parentEntryId = parentEntryId,
    )
}

/**
 * If both value and title are null, both title items are empty.
 */
private fun OptionEntry.toTitleOption(parentEntryId: String): OptionItem.TypedOptionItem.TitleOptionItem =
    OptionItem.TypedOptionItem.TitleOptionItem(
        optionId = id,
        parentEntryId = parentEntryId,
        titleItem = TitleItem.DefaultTitleItem(title.orEmpty()),
        optionValue = TitleItem.DefaultTitleItem(value ?: title.orEmpty()),
    )

/**
 * Unlike toTitleOption, the value may stay null when both value and title are null.
 */
private fun OptionEntry.toSelectionsOption(parentEntryId: String): OptionItem.SelectionsOptionItem =
    OptionItem.SelectionsOptionItem(
        id = id,
        parentEntryId = parentEntryId,
        value = value ?: title,
    )

/**
 * The index given with each option is saved so that the read functions below can restore the
 * original order.
 */
fun toOptionEntries(parentEntryId: String, input: List<OptionItem>, formatType: MessageFormat.FormatType): List<OptionEntry> =
    mapIndexed(input) { option, index -> option.toOptionEntry(parentEntryId, index, formatType) }

/**
 * Sorting by the saved index puts entries stored as indexes 2, 0, 1 back in order 0, 1, 2 before
 * conversion.
 */
fun toParticipantClientMenuOptions(parentEntryId: String, input: List<OptionEntry>): List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem> =
    map(input.sortedBy { it.index }) { it.toParticipantClientMenuOption(parentEntryId) }

fun toTitleOptions(parentEntryId: String, input: List<OptionEntry>): List<OptionItem.TypedOptionItem.TitleOptionItem> =
    map(input.sortedBy { it.index }) { it.toTitleOption(parentEntryId) }

fun toSelectionsOptions(parentEntryId: String, input: List<OptionEntry>): List<OptionItem.SelectionsOptionItem> =
    map(input.sortedBy { it.index }) { it.toSelectionsOption(parentEntryId) }

/**
 * A null carousel yields a format with empty items and empty attachments.
 */
fun toCarouselFormat(parentEntryId: String, input: Carousel?): ChoicesFormat.CarouselFormat =
    ChoicesFormat.CarouselFormat(
        items = toTitleItemsWithInteractions(parentEntryId, input?.items.orEmpty()),
        attachments = input?.attachments?.map { it.toCarouselImage() }.orEmpty(),
    )

/**
 * Each item's interactions are sorted by index and tagged with the carousel's parentEntryId, not
 * with any id of the item.
 */
private fun toTitleItemsWithInteractions(parentEntryId: String, input: List<InteractionItemsWithRelated>): List<TitleItem.TitleItemWithInteractions> =
    map(input) {
        // A missing item title becomes an empty image title.
        TitleItem.TitleItemWithInteractions(
            titleItem = TitleItem.TitleImageItem(
                imageId = it.itemEntity.imageId,
                title = it.itemEntity.title.orEmpty(),
                subTitle = it.itemEntity.subTitle,
            ),
            interactionItems = toTitleOptions(parentEntryId, it.optionEntries),
        )
    }
