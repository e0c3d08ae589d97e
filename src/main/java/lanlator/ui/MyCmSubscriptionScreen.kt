/*
 * Renders the subscription screen from two view models taken from the hosting fragment. One
 * supplies plan data; the other turns it into a display state and emits events. Plan data flows
 * from the first view model into the second, and its event streams go back either to the first
 * view model or to the navigator. The display state then chooses subscriber, non-subscriber, error
 * or empty content.
 */
package lanlator.ui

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
import app.lanlator.subscription.MyCmSubscriptionViewModel
import app.subscription.details.SubscriptionState
import app.subscription.flow.MyCmSubscriptionFlowViewModel as SubscriptionFlowViewModel
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import kotlinx.coroutines.launch
import membership.MembershipSubscriberContent as MyCmSubscriberContent
import navigation3.FlowNavigator

@Composable
fun MyCmSubscriptionScreen(actions: FlowNavigator) {
  // View models are scoped to the fragment that hosts this composition
  val viewModel = run {
    // Walks up the view hierarchy to the nearest FragmentContainerView. The non-null assertion
    // below throws if the composition has no such ancestor or no fragment is found.
    val fragment =
        (LocalView.current.ancestors.firstOrNull { it is FragmentContainerView }
                as? FragmentContainerView)
            ?.getFragment<Fragment>()
    // The factory runs only when the fragment's ViewModelStore has no instance of this class, so
    // recompositions get back the same view model.
    ViewModelProvider(
        fragment!!,
        object : ViewModelProvider.Factory {
          // The cast is unchecked because create ignores modelClass and always returns the
          // component's flow view model.
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T =
              PresentationComponentProvider.getPresentationComponent().subscriptionFlowViewModel() as T
        },
    )[SubscriptionFlowViewModel::class.java]
  }
  // Resolved the same way as the flow view model, so both view models share the fragment's
  // ViewModelStore.
  val myCmViewModel = run {
    val fragment =
        (LocalView.current.ancestors.firstOrNull { it is FragmentContainerView }
                as? FragmentContainerView)
            ?.getFragment<Fragment>()
    ViewModelProvider(
        fragment!!,
        object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T =
              PresentationComponentProvider.getPresentationComponent().membershipSubscriptionViewModel() as T
        },
    )[MyCmSubscriptionViewModel::class.java]
  }
  // Both flows are collected only while the lifecycle is at least STARTED, which is the default
  // for collectAsStateWithLifecycle.
  val planData by viewModel.uiState.collectAsStateWithLifecycle()
  val uiState by myCmViewModel.displayStateFlow.collectAsStateWithLifecycle()

  // Every collector below is launched inside this block. A null planData skips the update, but the
  // collectors still start.
  launchOnCreate(LocalLifecycleOwner.current, planData) {
    planData?.let { myCmViewModel.updateData(it) }

    // Each stream from the display view model maps to exactly one action. This first one closes
    // the flow, and the next five forward their payloads to the flow view model.
    launch { myCmViewModel.pricesLoadingEvents.collect { actions.closeFlow() } }
    launch { myCmViewModel.submitPlanEvents.collectNonNull { viewModel.submitPlanData(it) } }
    launch { myCmViewModel.errorEvents.collectNonNull { viewModel.showToast(it) } }
    launch { myCmViewModel.promoCodeEvents.collectNonNull { viewModel.loadDiscountVoucher(it) } }
    launch { myCmViewModel.cancelSubscriptionEvents.collectNonNull { viewModel.clearPromo() } }
    launch { myCmViewModel.editPaymentEvents.collectNonNull { viewModel.loadData() } }

    // From here on, events drive the navigator instead of the flow view model.
    launch { myCmViewModel.trackingEvents.collect { event -> actions.navigateTo(event) } }
    launch { myCmViewModel.selectCurrencyEvents.collectNonNull { actions.openCancelFeedback() } }
    launch { myCmViewModel.updateEvents.collect { event -> actions.navigateExternal(event) } }
  }

  Surface(
      modifier = Modifier.fillMaxSize(),
      color = AppTheme.colors.background,
  ) {
    // Any state other than the four handled leaves the surface empty.
    when (val state = uiState) {
      is SubscriptionState.Loading -> {
        // While loading, previous data stays on screen with its refreshing or loading flag set. A
        // placeholder of any other type renders nothing.
        when (val placeholderState = state.placeholderData) {
          is SubscriptionState.SubscriberData ->
              MyCmSubscriberContent(
                  onEvent = myCmViewModel::onEvent,
                  display = placeholderState,
                  isRefreshing = true,
                  viewModel = myCmViewModel,
              )
          is SubscriptionState.NonSubscriberData ->
              MyCmNonSubscriberContent(
                  onEvent = myCmViewModel::onEvent,
                  display = placeholderState,
                  isLoading = true,
              )
          else -> Unit
        }
      }
      is SubscriptionState.SubscriberData ->
          MyCmSubscriberContent(
              onEvent = myCmViewModel::onEvent,
              display = state,
              isRefreshing = false,
              viewModel = myCmViewModel,
          )
      is SubscriptionState.NonSubscriberData ->
          MyCmNonSubscriberContent(onEvent = myCmViewModel::onEvent, display = state, isLoading = false)
      is SubscriptionState.Error -> showFullScreenError(errorDisplay = state.errorDisplay)
      else -> Unit
    }
  }
}
