/*
 * Builds the placeholder header for the home loading state. It is a non-subscriber header with a
 * black background, an empty info slip block and a masked name, and its booking card is the
 * no-upcoming-bookings variant with a masked title and two masked buttons. Both the header and its
 * booking card are wrapped in ConvenienceData flagged true. provide asks GetConvenienceTime for
 * the time of day, maps it through TimeOfDayIconMapper into backgroundVideo and translates the
 * greeting. provideSync does neither and leaves both null. The constants fix every mask length,
 * unlike the random lengths used for content.
 */
package app.convenience.skeleton

import app.convenience.mapper.TimeOfDayIconMapper
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceHeaderCardButtonDisplay
import app.convenience2.ConvenienceHeaderDisplay
import app.convenience3.ConvenienceInfoSlipBlockDisplay
import app.convenience4.GetConvenienceTime
import app.translate.Translate
import palette.PaletteColor
import masking.MaskGenerator

class ConvenienceSkeletonHeaderDisplayProvider(
    private val videoMapper: TimeOfDayIconMapper,
    private val convenienceTimeOfDay: GetConvenienceTime,
    private val translate: Translate,
) {

    private companion object {
        /**
         * Length of the name mask in both builders.
         */
        private val MIN_NUMBER_OF_LETTERS = 8
        /**
         * Length of the booking card title mask.
         */
        private val BOOKING_TITLE_NUMBER_LETTERS = 25
        /**
         * Length of the label and text masks on both buttons, so each card carries four
         * 10-character button masks.
         */
        private val BOOKING_BUTTON_NUMBER_LETTERS = 10
    }

    suspend fun provide(iconResId: Int): ConvenienceData<ConvenienceHeaderDisplay> {
        // Called with null; its result is used only for backgroundVideo below.
        val currentTime = convenienceTimeOfDay.invoke(null)
        // Both buttons have a null destination, tracking key and accessibility data, so the
        // placeholder card carries no navigation.
        val bookingCard = BookingCardDisplay.NoUpcomingBookings(
            title = MaskGenerator.asteriskMask(BOOKING_TITLE_NUMBER_LETTERS),
            newBookingButton = ConvenienceHeaderCardButtonDisplay(
                label = MaskGenerator.asteriskMask(BOOKING_BUTTON_NUMBER_LETTERS),
                text = MaskGenerator.asteriskMask(BOOKING_BUTTON_NUMBER_LETTERS),
                destination = null,
                trackingKey = null,
                accessibilityData = null,
            ),
            quadaTraButton = ConvenienceHeaderCardButtonDisplay(
                label = MaskGenerator.asteriskMask(BOOKING_BUTTON_NUMBER_LETTERS),
                text = MaskGenerator.asteriskMask(BOOKING_BUTTON_NUMBER_LETTERS),
                destination = null,
                trackingKey = null,
                accessibilityData = null,
            ),
        )
        // infoSlips is empty here; the placeholder info slips that the scenario shows come
        // separately from the info slip provider into infoSlipData.
        return ConvenienceData(
            ConvenienceHeaderDisplay(
                isSubscriber = false,
                subscriberDestination = null,
                header = ConvenienceData(bookingCard, true),
                infoSlips = ConvenienceInfoSlipBlockDisplay(
                    accessibilityData = null,
                    infoSlips = emptyList(),
                ),
                greeting = translate.translate("home.header.greeting_prefix"),
                name = MaskGenerator.asteriskMask(MIN_NUMBER_OF_LETTERS),
                backgroundColor = PaletteColor.PRIMARY_BLACK,
                backgroundVideo = videoMapper.toIconResource(timeOfDay = currentTime),
            ),
            true,
        )
    }

    /**
     * Non-suspending twin of provide, used by createInitialState. It skips the time lookup and the
     * translation, so greeting and backgroundVideo are null. The card built below matches the one
     * in provide, and the two should be changed together.
     */
    fun provideSync(iconResId: Int): ConvenienceData<ConvenienceHeaderDisplay> {
        val bookingCard = BookingCardDisplay.NoUpcomingBookings(
            title = MaskGenerator.asteriskMask(BOOKING_TITLE_NUMBER_LETTERS),
            newBookingButton = ConvenienceHeaderCardButtonDisplay(
                label = MaskGenerator.asteriskMask(BOOKING_BUTTON_NUMBER_LETTERS),
                text = MaskGenerator.asteriskMask(BOOKING_BUTTON_NUMBER_LETTERS),
                destination = null,
                trackingKey = null,
                accessibilityData = null,
            ),
            quadaTraButton = ConvenienceHeaderCardButtonDisplay(
                label = MaskGenerator.asteriskMask(BOOKING_BUTTON_NUMBER_LETTERS),
                text = MaskGenerator.asteriskMask(BOOKING_BUTTON_NUMBER_LETTERS),
                destination = null,
                trackingKey = null,
                accessibilityData = null,
            ),
        )
        return ConvenienceData(
            ConvenienceHeaderDisplay(
                isSubscriber = false,
                subscriberDestination = null,
                header = ConvenienceData(bookingCard, true),
                infoSlips = ConvenienceInfoSlipBlockDisplay(
                    accessibilityData = null,
                    infoSlips = emptyList(),
                ),
                greeting = null,
                name = MaskGenerator.asteriskMask(MIN_NUMBER_OF_LETTERS),
                backgroundColor = PaletteColor.PRIMARY_BLACK,
                backgroundVideo = null,
            ),
            true,
        )
    }
}
