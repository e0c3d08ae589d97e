package successscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkout.success.CheckoutSuccessViewModel
import app.feedback.model.ElteRexResult
import app.feedback.model.ElteRexState
import app.loading.FullScreenLoading
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import checkoutsuccess.CheckoutSuccessContent
import elterex.ElteRexViewModel
import invoice.state.InvoiceState

/**
 * The checkout success screen: the success view model's state as content, loading or error, with
 * the feedback form that the feedback view model emits.
 */
@Composable
fun CheckoutSuccessScreen(
    viewModel: CheckoutSuccessViewModel,
    elteRexViewModel: ElteRexViewModel,
    onCloseClick: () -> Unit,
    onRatingValue: (ElteRexResult) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val feedback by elteRexViewModel.events.collectAsStateWithLifecycle(initialValue = null)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background
    ) {
        when (val s = state) {
            is InvoiceState.Content -> CheckoutSuccessContent(
                onBackClicked = onCloseClick,
                display = s,
                // A form fetched for the checkout shows as its display state.
                elteRex = (feedback as? ElteRexState.EventBasedFeedbackShown)?.display ?: feedback,
                elteRexSubmit = onRatingValue
            )
            is InvoiceState.Loading -> FullScreenLoading(s.loadingDisplay)
            is InvoiceState.Error -> showFullScreenError(errorDisplay = s.errorDisplay)
            null -> Unit
        }
    }
}
