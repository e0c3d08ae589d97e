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
         * Each banner has a fixed 10-character title mask, a subtitle mask of 16 to 24 characters
         * and a 4-character CTA mask. The real title and subtitle are empty strings.
         */
        private const val MIN_NUMBER_OF_LETTERS = 16
        private const val MAX_NUMBER_OF_LETTERS = 24
        private const val MAX_NUMBER_OF_CTA_WORDS = 4
    }

    fun buildInfoSlip(): ConvenienceInfoSlipBlockDisplay = ConvenienceInfoSlipBlockDisplay(
        title = null,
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
            titleMask = MaskGenerator.asteriskMask(10),
            title = EMPTY_STRING,
            subtitleMask = MaskGenerator.randomAsteriskMask(
                MIN_NUMBER_OF_LETTERS,
                MAX_NUMBER_OF_LETTERS,
            ),
            subtitle = EMPTY_STRING,
            ctaMask = MaskGenerator.asteriskMask(MAX_NUMBER_OF_CTA_WORDS),
            ctaNavigationAction = ReservationNavigationAction.Done,
            linkUrl = null,
        ),
        true,
    )
}
