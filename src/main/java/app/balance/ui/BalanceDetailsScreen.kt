/*
 * Renders the checkout details screen from the balance view model's state, collected with
 * lifecycle awareness, inside a full-size scaffold. The Loaded state shows the details content
 * with the edit-address callback. The error state shows a full-screen error. Both of these switch
 * the flow view model's loading flag off, and every other state switches it on.
 */
package app.balance.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.balance.args.ReservationBalanceViewModel
import app.checkout.display.BalanceBoxState
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import components.AppScaffold
import ui.checkout.flow.CheckoutFlowViewModel

@Composable
fun CheckoutDetailsScreen(
    viewModel: ReservationBalanceViewModel,
    flowViewModel: CheckoutFlowViewModel,
    onEditInvoiceAddressClicked: (RalbelorInvoiceAddress) -> Unit,
) {
    val balanceState by viewModel.balanceStateFlow.collectAsStateWithLifecycle()
    AppScaffold(
        modifier = Modifier
            .fillMaxSize(),
        backgroundColor = AppTheme.colors.background,
    ) {
        // The state is bound to a local val because a delegated property cannot be smart cast.
        when (val state = balanceState) {
            is BalanceBoxState.Loaded -> CheckoutDetailsContent(state, onEditInvoiceAddressClicked).also {
                flowViewModel.setLoading(false)
            }
            is BalanceBoxState.ErrorState -> showFullScreenError(errorDisplay = state.errorDisplay).also {
                flowViewModel.setLoading(false)
            }
            else -> flowViewModel.setLoading(true)
        }
    }
}
