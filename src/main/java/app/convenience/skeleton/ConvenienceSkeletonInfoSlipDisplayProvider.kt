package app.convenience.skeleton

import app.convenience.model.ReservationNavigationAction
import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceDisplay
import app.convenience3.ConvenienceInfoSlipBlockDisplay
import app.convenience3.ConveniencePromoBannerDisplay
import masking.MaskGenerator

/**
 * Supplies the skeleton info-slip block: two masked promo banners and no block title.
 */
class ConvenienceSkeletonInfoSlipDisplayProvider {

    private companion object {
        private const val EMPTY_STRING: String = ""
        /**
         * Each banner has a fixed 10-character title mask, a description mask of 16 to 24
         * characters and a 4-character tracking mask. Image and analytics id are empty strings.
         */
        private const val MIN_NUMBER_OF_LETTERS = 16
        private const val MAX_NUMBER_OF_LETTERS = 24
        private const val MAX_NUMBER_OF_CTA_WORDS = 4
    }

    fun buildInfoSlip(): ConvenienceInfoSlipBlockDisplay = ConvenienceInfoSlipBlockDisplay(
        accessibilityData = null,
        infoSlips = listOf(
            createInfoSlipItem(),
            createInfoSlipItem(),
        ),
    )

    /**
     * Creates an info slip item for the skeleton state with masked text.
     */
    private fun createInfoSlipItem(): ConvenienceData<ConvenienceDisplay> = ConvenienceData(
        ConveniencePromoBannerDisplay(
            title = MaskGenerator.asteriskMask(10),
            analyticsIdentifier = EMPTY_STRING,
            description = MaskGenerator.randomAsteriskMask(
                MIN_NUMBER_OF_LETTERS,
                MAX_NUMBER_OF_LETTERS,
            ),
            imageUrl = EMPTY_STRING,
            trackingKey = MaskGenerator.asteriskMask(MAX_NUMBER_OF_CTA_WORDS),
            destination = ReservationNavigationAction.Done,
            accessibilityData = null,
        ),
        true,
    )
}
