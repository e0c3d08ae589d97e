/*
 * Shows the subscription payment step and connects it to the surrounding subscription flow. The
 * flow view model supplies the input state. The payment view model loads from that state and
 * exposes payment state plus three event streams. Status events turn into navigation, completion
 * reloads the flow, and non-null errors appear as toasts through the flow view model. The current
 * payment state decides whether the screen shows interactive content, blocked content or a
 * full-screen loader.
 */
package paymentscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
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
import extensions.collectNonNull
import kotlinx.coroutines.launch
import app.loading.FullScreenLoading as fullScreenLoading
import app.navigation5.NavigationHandler
import app.payment.state.PaymentState
import app.subscription.flow.MyCmSubscriptionFlowViewModel as SubscriptionFlowViewModel
import subscription.payment.SubscriptionPaymentViewModel
import app.theme2.AppTheme

/**
 * Must be composed inside a FragmentContainerView that currently holds a fragment; otherwise the
 * !! lookups below throw a NullPointerException during composition.
 */
@Composable
internal fun SubscriptionPaymentScreen(
    actions: NavigationHandler,
) {
    // Both view models are scoped to the fragment hosted by the nearest FragmentContainerView ancestor
    val subscriptionFlowViewModel = (LocalView.current.ancestors
        .firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<Fragment>()!!
        .let { fragment ->
            ViewModelProvider(
                fragment,
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always returns the flow view model; the
                    // unchecked cast matches only because get is called with that same class.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return PresentationComponentProvider.getPresentationComponent().subscriptionFlowViewModel() as T
                    }
                }
            ).get(SubscriptionFlowViewModel::class.java)
        }
        // ViewModelProvider keeps one instance per class in the fragment's store, so each factory
        // runs only on the first lookup and recompositions receive the same instance.
        val subscriptionPaymentViewModel: SubscriptionPaymentViewModel =
        (LocalView.current.ancestors
            .firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
            ?.getFragment<Fragment>()!!
        .let { fragment ->
            ViewModelProvider(
                fragment,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return PresentationComponentProvider.getPresentationComponent().subscriptionPaymentViewModel() as T
                    }
                }
            ).get(SubscriptionPaymentViewModel::class.java)
        }

    // The state is collected only while the lifecycle is at least STARTED; a null flow state skips
    // the data load below.
    val paymentFlowState by subscriptionFlowViewModel.uiState.collectAsStateWithLifecycle()
    val paymentState by subscriptionPaymentViewModel.getPaymentState().collectAsStateWithLifecycle()

    // Each collector runs in its own child coroutine, so the three streams are collected side by
    // side instead of the first one blocking the rest.
    launchOnCreate(lifecycleOwner = LocalLifecycleOwner.current, paymentFlowState) {
        paymentFlowState?.let {
            subscriptionPaymentViewModel.loadData(it)
        }
        launch {
            subscriptionPaymentViewModel.getStatusEvents().collect {
                actions.navigateToDestination(it)
            }
        }
        launch {
            // A finished payment reloads the whole flow view model rather than navigating from
            // this screen.
            subscriptionPaymentViewModel.getCompletion().collect {
                subscriptionFlowViewModel.loadData()
            }
        }
        launch {
            subscriptionPaymentViewModel.getErrors().collectNonNull {
                subscriptionFlowViewModel.showToast(it)
            }
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        // Loading keeps the content visible with its loading data but blocked; FullLoading swaps
        // in a loader; any other state draws nothing inside the surface.
        when (val state = paymentState) {
            is PaymentState.PaymentDisplay -> SubscriptionPaymentContent(
                onEvent = subscriptionPaymentViewModel::onEvent,
                paymentRequiredData = state,
                blocked = false
            )

            is PaymentState.Loading -> SubscriptionPaymentContent(
                onEvent = subscriptionPaymentViewModel::onEvent,
                paymentRequiredData = state.loading,
                blocked = true
            )

            is PaymentState.FullLoading -> fullScreenLoading(state.loading)
            else -> Unit
        }
    }
}
