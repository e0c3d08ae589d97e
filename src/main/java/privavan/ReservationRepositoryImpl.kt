/*
 * Implements PassportLocalStore on top of the passport session. Clearing cancels the reservation
 * there, and presence is checked against the session's reservation ids.
 */
package privavan

import passport.session.PassportSession
import zalralor.PassportLocalStore

class ReservationRepositoryImpl(
    private val accountDataRepository: PassportSession,
) : PassportLocalStore {
    override fun clearPassport(reservationId: String) {
        accountDataRepository.cancelReservation(reservationId)
    }

    override fun hasPassport(reservationId: String): Boolean {
        val ids = accountDataRepository.getReservationIds()
        return ids.contains(reservationId)
    }
}
