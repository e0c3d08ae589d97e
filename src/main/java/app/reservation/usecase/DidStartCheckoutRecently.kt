/*
 * Decides whether a checkout start is still recent: the service must report that checkout has
 * started, and the check-out date must be at most two days before the current time from the
 * injected clock.
 */
package app.reservation.usecase

import app.checkin4.Reservation
import app.factories.GetTime
import app.reservation.api.ReservationService
import app.tresult.getOrNull
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class DidStartCheckoutRecently (
    private val repository: ReservationService,
    private val getTime: GetTime,
){
    suspend operator fun invoke(reservation: Reservation): Boolean {
        val didStartRecently = repository.hasStartedCheckout(reservation.identifier.ID).getOrNull()
        // Anything other than true, including null from getOrNull, gives false before any date
        // check.
        if(didStartRecently !=true ) return false
        val checkOutDate: LocalDate? = reservation.checkOutDateNoTime.toLocalDate()
        val now = getTime()
        val daysDifference = ChronoUnit.DAYS.between(checkOutDate, now)
        // With check-out on the 10th, the 12th gives 2 (true) and the 13th gives 3 (false); future
        // check-outs give negative counts and also pass.
        return  daysDifference<=2L
    }

}
