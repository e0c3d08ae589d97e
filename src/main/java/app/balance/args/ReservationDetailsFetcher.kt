package app.balance.args

import app.balance.request.BalanceRequest
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.mapAsync
import app.tresult.safeRunAsync
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches both reservation details and balance with error handling.
 */
class ReservationDetailsFetcher(
    private val viewModel: ReservationBalanceViewModel,
    private val reservationId: ReservationID?,
    private val balanceType: BalanceType,
    private val requestParams: BalanceRequest.Params
) {
    suspend operator fun invoke(scope: CoroutineScope): TResult<Pair<ReservationDetailedBalance?, ReservationDetails?>> {
        val reservationResult = viewModel.reservationDetailsUseCase
            .getReservationDetails(reservationId ?: viewModel.reservationId)
            .onFailureAsync { error ->
                viewModel.handleBalanceError(balanceType, requestParams, error)
            }
        // A failed details lookup is returned unchanged, and the balance is never requested.
        return when (reservationResult) {
            is TResult.Failure -> reservationResult
            is TResult.Success -> {
                // The balance depends on the loaded details, so it is fetched only after they
                // succeed.
                TResult.safeRunAsync {
                    val reservationDetails = reservationResult.value
                    // A failed balance is reported but does not fail the whole result.
                    val balanceResult = viewModel.balanceDetailsUseCase.getBalance(reservationDetails)
                        .onFailureAsync { error ->
                            viewModel.handleBalanceError(balanceType, requestParams, error)
                        }
                    // Falls back to null when the balance fails
                    val balance = balanceResult.getOrNull()
                    // Pair order is balance first, details second. The balance may be null while
                    // the details are always present.
                    balance to reservationDetails
                }
            }
        }
    }

    /**
     * The refresh path: works on the view model's own reservation. The result pairs the balance
     * first and the details second. A balance failure goes to ReservationDetailsErrorHandler
     * before becoming null; a details failure goes to handleRefreshError.
     */
    suspend fun refresh(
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
