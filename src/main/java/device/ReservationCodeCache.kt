/*
 * Keeps one random 18-digit numeric code per reservation id, held in memory for the life of the
 * instance.
 */
package device

import kotlin.random.Random

class ReservationCodeCache {

    private val codesByReservation = mutableMapOf<String, String>()

    fun getOrCreateCode(reservationId: String): String {
        // getOrPut draws a code only on the first request for an id.
        return codesByReservation.getOrPut(reservationId) {
            Random.nextLong(
                from = 100_000_000_000_000_000, // 18 digits
                until = 999_999_999_999_999_999, // 18 digits
            ).toString()
        }
    }
}
