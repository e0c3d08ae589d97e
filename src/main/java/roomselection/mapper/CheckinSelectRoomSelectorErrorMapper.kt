/*
 * Turns a failure into a room-selector error carrying two displays. One is the shared error
 * mapper's result for the thrown error. The other is a fixed display with translated title,
 * message and button text and the error body colour.
 */
package roomselection.mapper

import app.error.mapping.ErrorMapper
import app.resources2.Colors
import app.translate.Translate
import app.ui.error.CustomErrorDisplay
import roomselection.CheckinRoomSelectorError

class CheckinSelectRoomSelectorErrorMapper(
    private val translate: Translate,
    private val errorMapper: ErrorMapper,
) {
    /**
     * Calls the error mapper before the three translation lookups. The translated display does not
     * depend on the error, so it is the same for every input.
     */
    suspend fun map(error: Throwable): CheckinRoomSelectorError {
        val customError = errorMapper.toErrorType(error)
        val genericError =
            CustomErrorDisplay(
                title = translate.translate(CHECKIN_ROOM_SELECTOR_ERROR_TITLE),
                message = translate.translate(CHECKIN_ROOM_SELECTOR_ERROR_MESSAGE),
                primaryButton = translate.translate(CHECKIN_ROOM_SELECTOR_ERROR_PRIMARY_BUTTON),
                bodyTextColor = Colors.errorBodyText,
            )

        return CheckinRoomSelectorError(customError = genericError, genericError = customError)
    }

    companion object {
        private const val CHECKIN_ROOM_SELECTOR_ERROR_TITLE = "checkin_select_room.pick_number.error.title"
        private const val CHECKIN_ROOM_SELECTOR_ERROR_MESSAGE = "checkin_select_room.pick_number.error.description"
        private const val CHECKIN_ROOM_SELECTOR_ERROR_PRIMARY_BUTTON = "checkin_select_room.pick_number.error.button"
    }
}
