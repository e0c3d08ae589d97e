/*
 * Picks a translated error text. A RoomControlException with error code 401 gets the
 * multiple-rooms message, and null or any other throwable gets the general unavailable message.
 */
package display.control

import app.roomcontrol.model.RoomControlException
import app.translate.Translate

class ErrorMessageMapper(
    private val translate: Translate,
) {

    suspend fun getErrorMessage(throwable: Throwable?): String {
        val exception = throwable as? RoomControlException
        return if (exception != null && exception.errorCode == 401) {
            translate.translate("error.room.media_and_controls.unavailable.multiple_rooms")
        } else {
            translate.translate("error.room_controls.unavailable")
        }
    }

    companion object
}
