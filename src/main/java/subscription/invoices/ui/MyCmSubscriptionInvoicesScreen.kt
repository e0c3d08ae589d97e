/*
 * Shows a subscription's invoices using two view models taken from the fragment that hosts this
 * composition. The flow view model supplies subscription data, which is passed to the invoices
 * view model through loadData. The invoices view model's event streams are turned into navigation,
 * toasts and PDF activity launches. Its state decides whether content, content marked as loading,
 * or a full-screen error is drawn.
 */
package subscription.invoices.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ancestors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.subscription.flow.MyCmSubscriptionFlowViewModel as SubscriptionFlowViewModel
import app.subscription.invoices.SubscriptionInvoicesViewModel
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import billing.invoices.InvoicesScreenState
import kotlinx.coroutines.launch
import navigation3.FlowNavigator

/**
 * Must run inside a view that has a FragmentContainerView ancestor; otherwise the non-null
 * assertion on the hosting fragment throws.
 */
@Composable
fun MyCmSubscriptionInvoicesScreen(actions: FlowNavigator) {
    // Context for PDF intents
    val context = LocalContext.current

    // Flow ViewModel - provides the subscription data
    val flowViewModel = ViewModelProvider(
        (LocalView.current.ancestors.firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
            ?.getFragment<Fragment>()!!,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory runs only when the fragment's ViewModelStore has no instance of this
                // class yet, so recomposition reuses the same view model.
                return PresentationComponentProvider.getPresentationComponent().subscriptionFlowViewModel() as T
            }
        }
    ).get(SubscriptionFlowViewModel::class.java)

    // Invoices ViewModel - handles data loading
    val viewModel = ViewModelProvider(
        (LocalView.current.ancestors.firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
            ?.getFragment<Fragment>()!!,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Scoped to the same fragment as the flow view model, so both share that
                // fragment's lifetime.
                return PresentationComponentProvider.getPresentationComponent().subscriptionInvoicesViewModel() as T
            }
        }
    ).get(SubscriptionInvoicesViewModel::class.java)

    // Collection pauses while the lifecycle is below STARTED, so state updates are not processed
    // in the background.
    val flowUiState by flowViewModel.uiState.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Load data and collect side effects
    val owner = LocalLifecycleOwner.current
    // If flowUiState is null, loading is skipped, but the four collectors below are still started.
    launchOnCreate(owner, flowUiState) {
        // Load invoices once flow data is available
        flowUiState?.let { data ->
            viewModel.loadData(data)
        }

        // Collect side effects
        launch {
            // Each collector gets its own child coroutine because collect suspends for as long as
            // its flow runs, so a single sequential loop would block the ones after it.
            viewModel.retryEvents.collect {
                actions.closeFlowIfNotAtRoot()
            }
        }
        launch {
            viewModel.messages.collect { message ->
                flowViewModel.showToast(message)
            }
        }
        launch {
            viewModel.pdfIntents.collect { intent ->
                context.startActivity(intent)
            }
        }
        launch {
            viewModel.closeEvents.collect {
                actions.navigateProfile()
            }
        }
    }

    // Background colour comes from the app theme; the surface fills the screen whatever the state.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background
    ) {
        when (val state = uiState) {
            is InvoicesScreenState.InvoicesContent -> {
                // Finished content is drawn with the loading flag off.
                MyCmSubscriptionInvoicesContent(
                    modifier = Modifier.fillMaxSize(),
                    onEvent = viewModel::onEvent,
                    display = state,
                    loading = false,
                )
            }

            is InvoicesScreenState.InvoicesLoadingState -> {
                // While loading, the state's content is still shown, with the loading flag on.
                MyCmSubscriptionInvoicesContent(
                    modifier = Modifier.fillMaxSize(),
                    onEvent = viewModel::onEvent,
                    display = state.content,
                    loading = true,
                )
            }

            is InvoicesScreenState.InvoicesErrorState -> {
                 // Any state other than these three falls through to the empty else branch, so
                 // nothing is drawn inside the surface.
                 showFullScreenError(
                    modifier = Modifier.fillMaxSize(),
                    error = state.errorDisplay
                )
            }

            else -> {}
        }
    }
}
