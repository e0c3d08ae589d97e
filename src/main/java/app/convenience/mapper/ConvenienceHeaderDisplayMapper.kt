/*
 * Builds the home header display from an already loaded booking card, info slips, name and
 * subscription flag. It asks GetConvenienceTime for the current time of day, and
 * TimeOfDayIconMapper turns that into the background video. The result is wrapped in
 * ConvenienceData with false as its second argument.
 */
package app.convenience.mapper

import app.convenience.model.ReservationNavigationAction
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceData
import app.convenience2.ConvenienceHeaderDisplay
import app.convenience3.ConvenienceInfoSlipBlockDisplay
import app.convenience4.GetConvenienceTime
import palette.PaletteColor
import app.translate.Translate

class ConvenienceHeaderDisplayMapper(
    private val videoMapper: TimeOfDayIconMapper,
    private val convenienceTimeOfDay: GetConvenienceTime,
    private val translate: Translate,
) {
    companion object {
        const val SIZE = 8
    }

    suspend fun progressiveMap(
        header: ConvenienceData<BookingCardDisplay>,
        infoSlips: ConvenienceInfoSlipBlockDisplay,
        name: String?,
        hasSubscription: Boolean?,
    ): ConvenienceData<ConvenienceHeaderDisplay> {
        // The time source is called with null on each call, and its result, which may be null,
        // picks the video.
        val time = convenienceTimeOfDay(null)
        val data = ConvenienceHeaderDisplay(
            isSubscriber = hasSubscription ?: false,
            subscriberDestination = if (hasSubscription == true) {
                ReservationNavigationAction.Home
            } else {
                null
            },
            header = header,
            infoSlips = infoSlips,
            greeting = translate.translate("home.header.greeting_prefix"),
            name = name,
            backgroundColor = PaletteColor.PRIMARY_BLACK,
            backgroundVideo = videoMapper.toIconResource(time),
        )
        return ConvenienceData(data, false)
    }
}
