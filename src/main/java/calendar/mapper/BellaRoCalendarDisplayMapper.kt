/*
 * Builds the display state for the date-change calendar screen from a selected time span, a
 * loading flag, a continuation status and an error count. map reads the current year once and
 * caches it for later calls, then hands it to the info text mapper to label the selected dates. It
 * builds the review and chat buttons from canContinue and asks the chat message mapper for a
 * prefilled message with the new dates and reservation code.
 */
package calendar.mapper

import app.factories.GetTime
import app.reservation.display.BellaRoCalendarButtonDisplay
import app.reservation.display.BellaRoCalendarDisplay
import app.translate.Translate
import booking.BookingCalendarTimeSpan
import booking.datepicker.mapper.BookingDatePickerInfoTextMapper
import java.time.ZonedDateTime

class BellaRoCalendarDisplayMapper(
    private val translate: Translate,
    private val messageMapper: BellaRoChatMessageDisplayMapper,
    private val infoTextMapper: BookingDatePickerInfoTextMapper,
    private val getTime: GetTime,
) {
    companion object {}

    /**
     * Set on the first map call and never cleared, so the year stays fixed for this instance's
     * lifetime.
     */
    private var cachedTime: ZonedDateTime? = null

    private suspend fun getChatButton(showing: Boolean, errorCount: Int): BellaRoCalendarButtonDisplay {
        // Three or more errors switch to the chat call-to-action text and make the banner
        // clickable; with errorCount 2 it shows the no-CTA text and cannot be clicked.
        val buttonTextKey = if (errorCount >= 3) {
            "booking_calendar.banner.dates_unavailable.chat_cta"
        } else {
            "booking_calendar.banner.dates_unavailable.no_cta"
        }
        return BellaRoCalendarButtonDisplay(
            enabled = true,
            visible = showing,
            loading = false,
            clickable = errorCount >= 3,
            text = translate.translate(buttonTextKey),
        )
    }

    private suspend fun getReviewButton(isLoading: Boolean, isEnabled: Boolean): BellaRoCalendarButtonDisplay {
        return BellaRoCalendarButtonDisplay(
            enabled = isEnabled,
            visible = true,
            loading = isLoading,
            clickable = true,
            text = translate.translate("booking_calendar.confirm_button.review"),
        )
    }

    suspend fun map(
        timeSpan: BookingCalendarTimeSpan,
        isLoading: Boolean,
        canContinue: Boolean?,
        reservationCode: String,
        errorCount: Int,
    ): BellaRoCalendarDisplay {
        // getTime runs only when nothing is cached yet.
        val currentYear = cachedTime?.year ?: getTime().also { cachedTime = it }.year
        val selectedDates = infoTextMapper.map(
            timeSpan = timeSpan,
            currentYear = currentYear,
        )
        val title = translate.translate("booking_calendar.title.change")
        // canContinue is nullable, so the null case leaves the review button disabled.
        val reviewButton = getReviewButton(isLoading, canContinue == true)
        // Null also hides the chat banner; only an explicit false shows it.
        val chatButton = getChatButton(canContinue == false, errorCount)
        val chatMessage = messageMapper.map(
            timeSpan.checkInDate,
            timeSpan.checkOutDate,
            reservationCode,
        )

        return BellaRoCalendarDisplay(
            title = title,
            selectedDates = selectedDates,
            reviewButton = reviewButton,
            errorBanner = chatButton,
            chatMessage = chatMessage,
        )
    }
}
