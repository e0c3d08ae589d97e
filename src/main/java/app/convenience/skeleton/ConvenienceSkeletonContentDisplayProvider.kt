/*
 * Builds the placeholder content blocks shown while home content loads. It makes two link blocks,
 * holding three and one masked link items, then a hotel block with a masked name and two masked
 * tags, and wraps each block in ConvenienceData flagged true. provide and buildSkeletonItems
 * return the same three blocks in the same order. provide suspends and translates the hotel title,
 * while buildSkeletonItems leaves the title empty and can run outside a coroutine. All masked text
 * comes from MaskGenerator.randomAsteriskMask, so a change to the layout has to be made in both
 * builders.
 */
package app.convenience.skeleton

import accessibility.AccessibilityData
import app.convenience.model.ConvenienceItem
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceBlock
import app.convenience3.ConvenienceHotelBlockDisplay
import app.convenience3.ConvenienceLinkBlockDisplay
import app.translate.Translate
import palette.PaletteColor
import masking.MaskGenerator
import media.MediaSource

class ConvenienceSkeletonContentDisplayProvider(private val translate: Translate) {

    private companion object {
        /**
         * Lower bound for every random mask here: link titles, link accessibility labels and the
         * hotel name.
         */
        private val MIN_NUMBER_OF_LETTERS: Int = 8
        /**
         * Upper bound for link titles and accessibility labels, so each of these masks is
         * requested with the bounds 8 and 16.
         */
        private val MAX_NUMBER_OF_LETTERS: Int = 16
        /**
         * Upper bound for the hotel name only, so its mask is requested with 8 and 12 instead of 8
         * and 16.
         */
        private val MAX_NUMBER_OF_ADDRESS_LETTERS: Int = 12
        /**
         * Used for the hotel code and tracking key, and as the hotel title in buildSkeletonItems.
         */
        const val EMPTY_STRING: String = ""
        const val EMPTY_MEDIA_URL: String = ""
        /**
         * Given to MediaSource.Static for both icon and linkIcon of every link item.
         */
        const val PLACEHOLDER_MEDIA_URL: String = "url"
        /**
         * Set as the trackingKey of every link item; nothing here uses it as a label.
         */
        const val NO_LABEL: String = "link item"
    }

    /**
     * Its only difference from buildSkeletonItems is the hotel title, which is translated from the
     * key home.block.hotel_info.title.
     */
    suspend fun provide(
        skeletonColor: PaletteColor,
    ): List<ConvenienceData<ConvenienceBlock>> {
        val blocks = mutableListOf<ConvenienceBlock>()

        // Link block (first)
        blocks.add(
            ConvenienceLinkBlockDisplay(
                title = null,
                titleBackgroundColor = skeletonColor,
                links = listOf(createLinkItem(), createLinkItem(), createLinkItem()),
            ),
        )

        // Link block (second)
        blocks.add(
            ConvenienceLinkBlockDisplay(
                title = null,
                titleBackgroundColor = skeletonColor,
                links = listOf(createLinkItem()),
            ),
        )

        // Hotel info block
        blocks.add(
            ConvenienceHotelBlockDisplay(
                title = translate.translate("home.block.hotel_info.title"),
                hotelCode = EMPTY_STRING,
                hotelName = MaskGenerator.randomAsteriskMask(
                    MIN_NUMBER_OF_LETTERS, MAX_NUMBER_OF_ADDRESS_LETTERS,
                ),
                hotelImage = EMPTY_MEDIA_URL,
                destination = null,
                trackingKey = EMPTY_STRING,
                accessibilityData = null,
                tags = listOf(createLinkItem(), createLinkItem()),
            ),
        )

        // Convert to ConvenienceData wrapper
        return blocks.toList().map {
            // Every block is wrapped with true; neither builder ever wraps a block with false.
            ConvenienceData(it, true)
        }
    }

    /**
     * Creates a link item for the skeleton state with masked text.
     *
     * @return A ConvenienceItem with masked label and accessibility label
     */
    private fun createLinkItem(): ConvenienceItem = ConvenienceItem(
        accessibilityData = AccessibilityData(
            label = MaskGenerator.randomAsteriskMask(MIN_NUMBER_OF_LETTERS, MAX_NUMBER_OF_LETTERS),
            action = null,
        ),
        title = MaskGenerator.randomAsteriskMask(MIN_NUMBER_OF_LETTERS, MAX_NUMBER_OF_LETTERS),
        icon = MediaSource.Static(PLACEHOLDER_MEDIA_URL),
        linkIcon = MediaSource.Static(PLACEHOLDER_MEDIA_URL),
        subTitle = null,
        destination = null,
        greeting = null,
        trackingKey = NO_LABEL,
    )


    /**
     * Non-suspending twin of provide, called by createInitialState in the scenario provider; the
     * hotel title is EMPTY_STRING instead of a translation.
     */
    fun buildSkeletonItems(
        skeletonColor: PaletteColor,
    ): List<ConvenienceData<ConvenienceBlock>> {
        val skeletonBlocks = mutableListOf<ConvenienceBlock>()

        skeletonBlocks.add(
            ConvenienceLinkBlockDisplay(
                title = null,
                titleBackgroundColor = skeletonColor,
                links = listOf(createLinkItem(), createLinkItem(), createLinkItem()),
            ),
        )

        skeletonBlocks.add(
            ConvenienceLinkBlockDisplay(
                title = null,
                titleBackgroundColor = skeletonColor,
                links = listOf(createLinkItem()),
            ),
        )

        // The tags reuse createLinkItem, so each tag is a full masked link item with placeholder
        // icons.
        skeletonBlocks.add(
            ConvenienceHotelBlockDisplay(
                title = EMPTY_STRING,
                hotelCode = EMPTY_STRING,
                hotelName = MaskGenerator.randomAsteriskMask(
                    MIN_NUMBER_OF_LETTERS, MAX_NUMBER_OF_ADDRESS_LETTERS,
                ),
                hotelImage = EMPTY_MEDIA_URL,
                destination = null,
                trackingKey = EMPTY_STRING,
                accessibilityData = null,
                tags = listOf(createLinkItem(), createLinkItem()),
            ),
        )

        return skeletonBlocks.toList().map {
            ConvenienceData(it, true)
        }
    }
}
