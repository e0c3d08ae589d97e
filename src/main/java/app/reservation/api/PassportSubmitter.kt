/*
 * Submits a guest's passport for a reservation, tagged with the guest type, returning a TResult.
 */
package app.reservation.api

import app.seltazo.GuestType
import app.tresult.TResult
import com.ralretia.app.domain.privavan.model.keep.Passport

interface PassportSubmitter {

    suspend fun submit(reservationId: String, passport: Passport, role: GuestType): TResult<Unit>
}
