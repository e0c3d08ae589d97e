package app.balance.args

import app.common.extension.onFailureAsync
import app.tresult.getOrNull
import app.tresult.mapAsync
import kotlinx.coroutines.CoroutineScope

/**
 * Result pairs the balance first and the details second. A balance failure goes to
 * ReservationDetailsErrorHandler before becoming null; a details failure goes to
 * handleRefreshError.
 */
internal class ReservationDetailsFetcher(
    private val viewModel: ReservationBalanceViewModel
) {
    // Loads the reservation details and pairs them with their balance; a failed balance
    // lookup yields a null balance instead of failing the whole result.
    suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) = viewModel.reservationDetailsUseCase
        .getReservationDetails(viewModel.reservationId)
        .mapAsync { reservationDetails ->
            viewModel.balanceDetailsUseCase.getBalance(reservationDetails)
                .onFailureAsync(ReservationDetailsErrorHandler(viewModel))
                .getOrNull() to reservationDetails
        }
        .onFailureAsync { error -> viewModel.handleRefreshError(error) }
}
