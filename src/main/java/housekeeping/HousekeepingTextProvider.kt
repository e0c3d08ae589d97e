/*
 * Supplies two housekeeping messages, a multi-room toast description and a failed-update error,
 * each by translating a fixed key on demand with no caching between calls.
 */
package housekeeping

import app.translate.Translate

class HousekeepingTextProvider(
    private val translator: Translate,
) {
    companion object {
        private const val FAILED_UPDATE_KEY = "housekeeping_per_day.error.failed_update"
        private const val MULTI_ROOM_TOAST_DESCRIPTION_KEY = "housekeeping.multi_room_toast.description"
    }

    suspend fun fetchMultiRoomToastText(): String = translator.translate(MULTI_ROOM_TOAST_DESCRIPTION_KEY)

    suspend fun fetchFailedUpdateText(): String = translator.translate(FAILED_UPDATE_KEY)
}
