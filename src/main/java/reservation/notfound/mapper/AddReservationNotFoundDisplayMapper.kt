package reservation.notfound.mapper

import accessibility.AccessibilityData
import app.checkin4.ReservationRequest
import app.error.FullScreenErrorDisplayMapper
import app.reservation.ui.AddReservationNotFoundButtonDisplay
import app.reservation.ui.AddReservationNotFoundEntryDisplay
import app.reservation.ui.AddReservationNotFoundEvent
import app.reservation.ui.ScreenState
import app.translate.Translate

/**
 * Builds the display states of the reservation-not-found screen from translated strings and the
 * entered request.
 */
internal class AddReservationNotFoundDisplayMapper(
    private val translate: Translate,
    private val fullScreenErrorDisplayMapper: FullScreenErrorDisplayMapper,
) {

    /**
     * [HOTEL_CODE] is always substituted with an empty string here; only last name and
     * confirmation number come from the request.
     */
    suspend fun chatMessage(request: ReservationRequest): String {
        return translate.translate(
            key = "import_reservation.chat_message.general",
            arguments = arrayOf(
                "[LAST_NAME]" to request.lastName,
                "[CONFIRMATION_NUMBER]" to request.confirmationNumber,
                "[HOTEL_CODE]" to "",
            )
        )
    }

    /**
     * While isLoading, both entries and the chat and help buttons are disabled. Submit keeps its
     * enabled state, which depends only on both fields being non-blank, and shows loading instead.
     * For example, a blank last name disables submit whether or not a request is in flight.
     */
    suspend fun map(request: ReservationRequest, isLoading: Boolean = false): ScreenState.ContentState {
        val content: ScreenState.ContentState = ScreenState.ContentState(
            title = translate.translate("import_booking.not_found.title"),
            subtitle = translate.translate("import_booking.not_found.subtitle"),
            code = AddReservationNotFoundEntryDisplay(
                label = translate.translate("import_booking.not_found.code"),
                value = request.confirmationNumber,
                enabled = !isLoading,
                event = null,
            ),
            name = AddReservationNotFoundEntryDisplay(
                label = translate.translate("import_booking.not_found.name"),
                value = request.lastName,
                enabled = !isLoading,
                event = null,
            ),
            next = AddReservationNotFoundButtonDisplay(
                title = translate.translate("import_booking.not_found.button.submit"),
                enabled = request.lastName.isNotBlank() && request.confirmationNumber.isNotBlank(),
                event = AddReservationNotFoundEvent.ConfirmEvent,
                loading = isLoading,
                accessibilityData = AccessibilityData(
                    actionLabel = translate.translate("accessibility.import_booking.not_found.next.action"),
                    text = translate.translate("import_booking.not_found.button.submit"),
                ),
            ),
            chatButton = AddReservationNotFoundButtonDisplay(
                title = translate.translate("import_booking.not_found.button.chat"),
                enabled = !isLoading,
                event = AddReservationNotFoundEvent.OpenChatEvent,
                accessibilityData = AccessibilityData(
                    actionLabel = translate.translate("accessibility.import_booking.not_found.chat.action"),
                    text = translate.translate("import_booking.not_found.button.chat"),
                ),
            ),
            helpButton = AddReservationNotFoundButtonDisplay(
                title = translate.translate("import_booking.not_found.button.help"),
                enabled = !isLoading,
                event = AddReservationNotFoundEvent.OpenHelpEvent,
                accessibilityData = AccessibilityData(
                    actionLabel = translate.translate("accessibility.import_booking.not_found.help.action"),
                    text = translate.translate("import_booking.not_found.button.help"),
                ),
            ),
        )
        return content
    }

    /**
     * A null error becomes a plain Exception, so the full-screen mapper always receives a non-null
     * Throwable.
     */
    suspend fun mapError(error: Throwable? = null): ScreenState.ErrorState {
        val e = error ?: Exception()
        val full = fullScreenErrorDisplayMapper.mapError(e)
        return ScreenState.ErrorState(
            errorData = full,
        )
    }

    companion object

}
