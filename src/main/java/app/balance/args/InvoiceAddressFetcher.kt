/*
 * Loads the invoice address for a reservation and returns either the address or null. Any failure
 * goes to the view model's balance error handler.
 */
package app.balance.args

import app.balance.request.BalanceRequest
import app.common.extension.onFailureAsync
import app.tresult.getOrNull
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches invoice addresses for reservations with error handling.
 */
class InvoiceAddressFetcher(
    private val viewModel: ReservationBalanceViewModel,
    private val reservationId: ReservationID?,
    private val balanceType: BalanceType,
    private val requestParams: BalanceRequest.Params
) {
    suspend fun invoke(scope: CoroutineScope): RalbelorInvoiceAddress? {
        // A null constructor id falls back to the id the view model already holds. On failure,
        // handleBalanceError receives the balance type and request params this fetcher was built
        // with.
        val result = viewModel.ralbelorInvoiceAddressUseCase(reservationId ?: viewModel.reservationId)
            .onFailureAsync { error ->
                viewModel.handleBalanceError(balanceType, requestParams, error)
            }
        // A failure comes back as null only after its error has been reported, so callers need not
        // report it again.
        return result.getOrNull()
    }
}
