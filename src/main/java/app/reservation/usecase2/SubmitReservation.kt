/*
 * Forwards Italy tax-ID data to the API's submitItalyTaxData and returns its TResult unchanged,
 * with no checks or mapping.
 */
package app.reservation.usecase2

import app.checkin4.ItalyTaxIdData
import app.reservation.api.ReservationApi
import app.tresult.TResult

class SubmitReservation(
    private val repository: ReservationApi,
) {
    suspend fun submit(data: ItalyTaxIdData): TResult<Unit> =
        repository.submitItalyTaxData(data)
}
