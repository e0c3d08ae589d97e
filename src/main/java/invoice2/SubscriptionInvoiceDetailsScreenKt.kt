/*
 * Composable screen that shows subscription invoice details. It gets its own view model from the
 * nearest view model store owner, and a shared flow view model from the fragment behind the
 * enclosing FragmentContainerView. The flow's selected data is passed to loadData, the screen's
 * address form goes back to the flow through submitInvoiceForm, and navigation, country selection
 * and dismiss events go to the NavigationHandler. What it draws follows the screen's form state.
 */
package invoice2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.ancestors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ralretia.app.presentation.ui.subscription.invoice.SubscriptionInvoiceDetailsViewModel
import app.di5.PresentationComponentProvider
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import app.subscription.SubscriptionFormState
import kotlinx.coroutines.launch
import app.keycard.viewmodel.launchOnCreate
import app.navigation5.NavigationHandler
import components.AppScaffold
import app.subscription.details.SubscriptionFlowData
import app.subscription.flow.MyCmSubscriptionFlowViewModel as SubscriptionFlowViewModel
import app.theme2.AppTheme

@Composable
public fun SubscriptionInvoiceDetailsScreen(actions: NavigationHandler) {
    // The factory runs only when the store has no instance yet, so recompositions get the same
    // cached view model built from the presentation component.
    val viewModel: SubscriptionInvoiceDetailsViewModel = ViewModelProvider(
        LocalViewModelStoreOwner.current!!,
        object : ViewModelProvider.Factory {
            public override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent()
                    .subscriptionInvoiceDetailsViewModel() as T
            }
        },
    ).get(SubscriptionInvoiceDetailsViewModel::class.java)

    // The shared flow view model lives in the fragment that hosts this composable
    val containerFragment = LocalView.current.ancestors
        .firstOrNull { it is FragmentContainerView } as? FragmentContainerView

    // Fails with a null pointer exception when the composable has no FragmentContainerView
    // ancestor, so the screen must be hosted inside a fragment container.
    val navHostFragment = (containerFragment?.getFragment<Fragment>())!!
    val navHostFragmentViewModel: SubscriptionFlowViewModel = ViewModelProvider(
        navHostFragment,
        object : ViewModelProvider.Factory {
            public override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().subscriptionFlowViewModel() as T
            }
        },
    ).get(SubscriptionFlowViewModel::class.java)

    LocalView.current.parent

    // Null until the flow view model publishes selected data, and loadData is skipped while it is
    // null.
    val selectedInvoice: State<SubscriptionFlowData?> =
        navHostFragmentViewModel.uiState.collectAsStateWithLifecycle()

    val contentState = viewModel.formState.collectAsStateWithLifecycle()

    // Each collector below runs in its own launch because collect suspends, and one shared
    // coroutine would stop at the first flow.
    launchOnCreate(
        lifecycleOwner =
            LocalLifecycleOwner.current,
        key = selectedInvoice.value,
        block = {
            selectedInvoice.value?.let { viewModel.loadData(it) }

            launch {
                // Address form values from the screen are submitted to the shared flow view model,
                // so the flow owns the result.
                viewModel.addressForm.collectNonNull(navHostFragmentViewModel::submitInvoiceForm)
            }
            launch {
                viewModel.navigation.collect {
                    actions.navigateToRoute(it)
                }
            }
            launch {
                viewModel.countrySelection.collect {
                    actions.navigateToValbeNex(it)
                }
            }
            launch {
                // Each dismiss event pops the back stack, and the emitted value is ignored.
                viewModel.dismissEvents.collect {
                    actions.tryPopBackStack()
                }
            }
        },
    )

    // An Error state replaces the content with a full-screen error, and states other than Data,
    // Error and Loading draw nothing.
    AppScaffold(
        modifier = Modifier.fillMaxSize(1.0f),
        backgroundColor = AppTheme.colors.background,
        content = {
            when (val data = contentState.value) {
                is SubscriptionFormState.Data -> {
                    SubscriptionInvoiceDetailsContent(
                        display = data,
                        onEvent = viewModel::onEvent,
                        enabled = false,
                    )
                }

                is SubscriptionFormState.Error -> {
                    showFullScreenError(data.errorDisplay)
                }

                is SubscriptionFormState.Loading -> {
                    // A Loading state draws the same content composable, fed from its
                    // loadingDisplay.
                    SubscriptionInvoiceDetailsContent(
                        display = data.loadingDisplay,
                        onEvent = viewModel::onEvent,
                        enabled = true,
                    )
                }

                else -> {
                    // Do nothing
                }
            }
        },
    )
}
