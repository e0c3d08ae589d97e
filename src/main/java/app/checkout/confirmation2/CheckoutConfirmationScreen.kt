/*
 * Collects the confirmation view model's state in a lifecycle-aware way and picks what fills a
 * full-screen surface. Content shows the confirmation layout and Error shows a full-screen error.
 * Any other value, including null, shows nothing. Each branch also sets the flow view model's
 * loading flag: false for Content and Error, and true otherwise.
 */
package app.checkout.confirmation2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.checkout.confirmation.CheckoutConfirmationViewModel
import app.checkout.confirmation.model.CheckoutConfirmationUiState
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError

import ui.checkout.flow.CheckoutFlowViewModel

@Composable
fun CheckoutConfirmationScreen(
    viewModel: CheckoutConfirmationViewModel,
    flowViewModel: CheckoutFlowViewModel,
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
        // setLoading runs during composition, so it is called again on every recomposition of the
        // chosen branch, not only when the state changes.
        when (val checkoutState = state.getCheckoutState()) {
            is CheckoutConfirmationUiState.Content -> {
                Content(display = checkoutState)
                flowViewModel.setLoading(isLoading = false)
            }

            is CheckoutConfirmationUiState.Error -> {
                showFullScreenError(error = checkoutState.error)
                flowViewModel.setLoading(isLoading = false)
            }

            else -> flowViewModel.setLoading(isLoading = true)
        }
    }
}

/**
 * Reading value here, inside composition, makes the screen recompose whenever the collected state
 * emits.
 */
private fun State<CheckoutConfirmationUiState?>.getCheckoutState() = this.value
