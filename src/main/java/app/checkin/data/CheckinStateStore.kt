/*
 * Persists per-reservation check-in state and a country code in a key-value store. Check-in states
 * are written as Gson JSON under a "checkin_state:" key prefix and parsed back on read. Country
 * codes are stored under a separate "country_residence:" prefix, so clearing check-in states
 * leaves them in place.
 */
package app.checkin.data

import app.checkin5.ReservationCheckinRepository
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.google.gson.Gson
import storage.KeyValueStore

class CheckinStateStore(
    private val storage: KeyValueStore,
    private val gson: Gson,
) : ReservationCheckinRepository {

    override suspend fun clearCheckinState(reservationId: String) {
        storage.remove("$CHECKIN_STATE_PREFIX_KEY$reservationId")
    }

    override suspend fun updateCheckinState(
        reservationId: String,
        state: CheckinStates,
    ) {
        val data = gson.toJson(state)
        val key = "$CHECKIN_STATE_PREFIX_KEY$reservationId"
        storage.putString(key, data)
    }

    override suspend fun setCountryCode(
        reservationId: ReservationID,
        countryCode: String,
    ) {
        storage.putString(
            "$RESIDENT_CODE_PREFIX_KEY:${reservationId.ID}",
            countryCode
        )
    }

    override suspend fun getCheckinState(reservationId: String): CheckinStates? {
        // A missing key and JSON that Gson fails to parse both give null, so callers cannot tell
        // the two cases apart.
        val data = storage.getString("$CHECKIN_STATE_PREFIX_KEY$reservationId", null) ?: return null
        return TResult.runCatching {
            gson.fromJson(data, CheckinStates::class.java)
        }.getOrNull()
    }

    /**
     * Reads the same key that setCountryCode writes, so it returns the country code stored for
     * that ID, or null.
     */
    override suspend fun getCheckinToken(reservationId: ReservationID): String? {
        return storage.getString("$RESIDENT_CODE_PREFIX_KEY:${reservationId.ID}", null)
    }

    override suspend fun clearAllCheckinStates() {
        val allEntries = storage.getAll()
        for (entry in allEntries) {
            // Only keys with the check-in prefix match; "country_residence:" entries are kept.
            if (entry.key.startsWith(CHECKIN_STATE_PREFIX_KEY)) {
                storage.remove(entry.key)
            }
        }
    }

    private companion object {
        private const val CHECKIN_STATE_PREFIX_KEY = "checkin_state:"
        private const val RESIDENT_CODE_PREFIX_KEY = "country_residence"
    }
}
