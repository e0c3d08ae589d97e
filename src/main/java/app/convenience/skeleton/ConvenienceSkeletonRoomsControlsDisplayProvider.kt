package app.convenience.skeleton

import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceRoomControlBlockDisplay
import masking.MaskGenerator

/**
 * Returns one true-flagged room-control block. The title mask is 16 characters, and the
 * off/low/medium/high labels and the off/low/medium Android URLs get 6-character masks. Real
 * labels and iOS URLs stay null.
 */
class ConvenienceSkeletonRoomsControlsDisplayProvider() {
    private companion object {
        private const val TITLE_LENGTH = 16
        private const val LABEL_LENGTH = 6
    }

    fun provideRoomsControls(): ConvenienceData<ConvenienceRoomControlBlockDisplay> {
        return ConvenienceData(
            ConvenienceRoomControlBlockDisplay(
                titleMask = MaskGenerator.asteriskMask(TITLE_LENGTH),
                title = null,
                offControlMask = MaskGenerator.asteriskMask(LABEL_LENGTH),
                offLabel = null,
                offControlUrl = null,
                lowControlMask = MaskGenerator.asteriskMask(LABEL_LENGTH),
                lowLabel = null,
                mediumControlMask = MaskGenerator.asteriskMask(LABEL_LENGTH),
                mediumLabel = null,
                highControlMask = MaskGenerator.asteriskMask(LABEL_LENGTH),
                highLabel = null,
                offControlAndroidUrl = MaskGenerator.asteriskMask(LABEL_LENGTH),
                offControlIosUrl = null,
                lowControlAndroidUrl = MaskGenerator.asteriskMask(LABEL_LENGTH),
                lowControlIosUrl = null,
                mediumControlAndroidUrl = MaskGenerator.asteriskMask(LABEL_LENGTH),
                mediumControlIosUrl = null,
                linkUrl = "",
                linkLabel = null,
            ),
            true,
        )
    }
}
