/*
 * Shows the checkout landing screen from the view model's state flow, collected only while the
 * lifecycle is at least started. It mirrors that state into the flow view model's loading flag:
 * content and error clear it, and any other state sets it.
 */
package app.checkout.landing2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkout.landing.CheckoutLandingState
import app.checkout.landing.CheckoutLandingViewModel
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import ui.checkout.flow.CheckoutFlowViewModel

@Composable
fun CheckoutLandingScreen(
    viewModel: CheckoutLandingViewModel,
    flowViewModel: CheckoutFlowViewModel,
    onBackClicked: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background
    ) {
        when (val s = state) {
            is CheckoutLandingState.ContentState -> {
                CheckoutLandingContent(onBackClicked, s)
                // These setLoading calls run during composition, so they repeat on every
                // recomposition of their branch, not once per state change.
                flowViewModel.setLoading(false)
            }
            is CheckoutLandingState.ErrorState -> {
                showFullScreenError(
                    error = s.error
                )
                flowViewModel.setLoading(false)
            }
            else -> {
                flowViewModel.setLoading(true)
            }
        }
    }
}
