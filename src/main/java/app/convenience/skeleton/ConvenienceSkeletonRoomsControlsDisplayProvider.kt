/*
 * Builds the placeholder room-control block for the loading state from fixed-length asterisk masks
 * only. The provider has no dependencies and no state, so every call builds a new block from the
 * same constants.
 */
package app.convenience.skeleton

import app.convenience2.ConvenienceData
import app.convenience3.ConvenienceRoomControlBlockDisplay
import masking.MaskGenerator

/**
 * Returns one true-flagged room-control block. The title mask is 16 characters, and the media,
 * colours, lights, climate, curtains, blinds and moods texts get 6-character masks. Accessibility
 * data and the destination stay null.
 */
class ConvenienceSkeletonRoomsControlsDisplayProvider() {
    private companion object {
        private const val TITLE_LENGTH = 16
        /**
         * One length for all seven control texts.
         */
        private const val LABEL_LENGTH = 6
    }

    /**
     * roomNumberError stays null and trackingKey is the empty string. createInitialState and the
     * fresh branch of provideState in the scenario provider both call this.
     */
    fun provideRoomsControls(): ConvenienceData<ConvenienceRoomControlBlockDisplay> {
        return ConvenienceData(
            ConvenienceRoomControlBlockDisplay(
                title = MaskGenerator.asteriskMask(TITLE_LENGTH),
                titleAccessibility = null,
                mediaText = MaskGenerator.asteriskMask(LABEL_LENGTH),
                mediaAccessibility = null,
                roomNumberError = null,
                colorsText = MaskGenerator.asteriskMask(LABEL_LENGTH),
                colorsAccessibility = null,
                lightsText = MaskGenerator.asteriskMask(LABEL_LENGTH),
                lightsAccessibility = null,
                climateText = MaskGenerator.asteriskMask(LABEL_LENGTH),
                climateAccessibility = null,
                curtainsText = MaskGenerator.asteriskMask(LABEL_LENGTH),
                curtainsAccessibility = null,
                blindsText = MaskGenerator.asteriskMask(LABEL_LENGTH),
                blindsAccessibility = null,
                moodsText = MaskGenerator.asteriskMask(LABEL_LENGTH),
                moodsAccessibility = null,
                trackingKey = "",
                destination = null,
            ),
            true,
        )
    }
}
