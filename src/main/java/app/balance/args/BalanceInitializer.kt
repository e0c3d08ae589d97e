/*
 * Sets up the view model for a balance screen: it records the balance type and the reservation id
 * taken from the check-in state, then asks the view model to refresh the balance.
 */
package app.balance.args

import app.balance.request.BalanceRequest
import app.checkin4.CheckinStatesData
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import kotlinx.coroutines.CoroutineScope

/**
 * Initializes balance information for the ViewModel.
 */
class BalanceInitializer(
    private val viewModel: ReservationBalanceViewModel,
    private val balanceType: BalanceType,
    private val checkinStatesData: CheckinStatesData,
    private val requestParams: BalanceRequest.Params
) {
    fun invoke(scope: CoroutineScope) {
        viewModel.setBalanceType(balanceType)
        // The id is stored before refreshBalance is called, so the view model already holds it
        // when the refresh starts.
        viewModel.setReservationId(checkinStatesData.reservationDetails.reservation.reservationId)
        viewModel.refreshBalance(balanceType, requestParams)
    }
}
