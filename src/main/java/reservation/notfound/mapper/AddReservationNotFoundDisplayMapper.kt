/*
 * Builds the screen states for a reservation that could not be found: a data state holding the
 * entered last name and confirmation number, translated labels and three buttons, or an error
 * state. Every visible string comes from suspend calls to translate, so each mapping method must
 * run in a coroutine. mapDefault reuses map with an empty request. mapError hands the failure to
 * the shared full-screen error mapper, and chatMessage gives the translated text for opening a
 * chat.
 */
package reservation.notfound.mapper

import accessibility.AccessibilityData
import app.checkin4.ReservationRequest
import app.error.FullScreenErrorDisplayMapper
import app.reservation.ui.AddReservationNotFoundButtonDisplay
import app.reservation.ui.AddReservationNotFoundEntryDisplay
import app.reservation.ui.AddReservationNotFoundEvent
import app.reservation.ui.ScreenState
import app.translate.Translate

class AddReservationNotFoundDisplayMapper(
    private val translate: Translate,
    private val fullScreenErrorDisplayMapper: FullScreenErrorDisplayMapper,
) {

    /**
     * Fills the chat template by passing placeholder-to-value pairs to translate; the last name
     * and confirmation number come straight from the request.
     */
    suspend fun chatMessage(request: ReservationRequest): String {
        return translate.translate(
            "import_reservation.chat_message.general",
            "[LAST_NAME]" to request.lastName,
            "[CONFIRMATION_NUMBER]" to request.confirmationNumber,
            "[HOTEL_CODE]" to "",
        )
    }

    /**
     * isLoading disables both entry fields and the chat and help buttons, and sets the submit
     * button's loading flag. Submit's enabled state ignores isLoading: it is on only when both
     * request values are non-blank. For example, lastName "Smith" with confirmationNumber "  "
     * gives a disabled submit button. Both entry fields carry a null event.
     */
    suspend fun map(request: ReservationRequest, isLoading: Boolean = false): ScreenState.Data {
        // Each button reuses its own title key as its accessibility label, so the two texts stay
        // the same.
        val content: ScreenState.Data = ScreenState.Data(
            title = translate.translate("import_booking.not_found.title"),
            description = translate.translate("import_booking.not_found.subtitle"),
            codeField = AddReservationNotFoundEntryDisplay(
                label = translate.translate("import_booking.not_found.code"),
                value = request.confirmationNumber,
                enabled = !isLoading,
                event = null,
            ),
            nameField = AddReservationNotFoundEntryDisplay(
                label = translate.translate("import_booking.not_found.name"),
                value = request.lastName,
                enabled = !isLoading,
                event = null,
            ),
            nextButton = AddReservationNotFoundButtonDisplay(
                title = translate.translate("import_booking.not_found.button.submit"),
                enabled = request.lastName.isNotBlank() && request.confirmationNumber.isNotBlank(),
                event = AddReservationNotFoundEvent.Confirm,
                loading = isLoading,
                accessibilityData = AccessibilityData(
                    action = translate.translate("accessibility.import_booking.not_found.next.action"),
                    label = translate.translate("import_booking.not_found.button.submit"),
                ),
            ),
            chatButton = AddReservationNotFoundButtonDisplay(
                title = translate.translate("import_booking.not_found.button.chat"),
                enabled = !isLoading,
                event = AddReservationNotFoundEvent.OpenChat,
                accessibilityData = AccessibilityData(
                    action = translate.translate("accessibility.import_booking.not_found.chat.action"),
                    label = translate.translate("import_booking.not_found.button.chat"),
                ),
            ),
            helpButton = AddReservationNotFoundButtonDisplay(
                title = translate.translate("import_booking.not_found.button.help"),
                enabled = !isLoading,
                event = AddReservationNotFoundEvent.OpenHelp,
                accessibilityData = AccessibilityData(
                    action = translate.translate("accessibility.import_booking.not_found.help.action"),
                    label = translate.translate("import_booking.not_found.button.help"),
                ),
            ),
        )
        return content
    }

    /**
     * The content for an empty request: both fields blank, so submit stays disabled.
     */
    suspend fun mapDefault(): ScreenState.Data =
        map(ReservationRequest(lastName = "", confirmationNumber = ""))

    /**
     * A null error becomes a bare Exception, so the full-screen mapper always receives a non-null
     * Throwable. Its display is wrapped in ScreenState.Error.
     */
    suspend fun mapError(error: Throwable? = null): ScreenState.Error {
        val e = error ?: Exception()
        val full = fullScreenErrorDisplayMapper.mapError(e)
        return ScreenState.Error(
            errorDisplay = full,
        )
    }

    companion object

}
