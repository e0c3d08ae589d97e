/*
 * Composable screen for the subscription success step. It resolves two view models through the
 * presentation component: one scoped to the hosting fragment and one to the composition's store
 * owner. On creation it starts the success view model and turns its error and close events into
 * navigation. It then draws content, loading or error according to the collected state.
 */
package app.subscription.success

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ancestors
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.get
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.loading.FullScreenLoading as fullScreenLoading
import app.subscription.flow.MyCmSubscriptionFlowViewModel as SubscriptionFlowViewModel
import app.ui.error2.showFullScreenError
import app.ui.state.State
import kotlinx.coroutines.launch
import navigation3.FlowNavigator
import presentation.subscription.success.SubscriptionSuccessViewModel
import subscription.flow.FlowDestination

@Composable
fun SubscriptionSuccessScreen(actions: FlowNavigator) {
    // The flow view model is scoped to the fragment hosting this composable.
    val localView = LocalView.current
    // Walks up the view tree to the nearest FragmentContainerView and takes its fragment; the !!
    // throws if no such container is an ancestor.
    val overviewFragment = (localView.ancestors
        .firstOrNull { it is FragmentContainerView } as? FragmentContainerView)
        ?.getFragment<androidx.fragment.app.Fragment>()!!

    // Scoping to that fragment hands every screen hosted by the same fragment one shared instance;
    // the factory runs only when the fragment's store holds none yet.
    val subscriptionFlowViewModel: SubscriptionFlowViewModel = ViewModelProvider(
        overviewFragment,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Returns the component's instance whatever modelClass is requested, through an
                // unchecked cast.
                return PresentationComponentProvider.getPresentationComponent().subscriptionFlowViewModel() as T
            }
        }
    ).get<SubscriptionFlowViewModel>()

    // Throws if the composition provides no ViewModelStoreOwner.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    val subscriptionSuccessViewModel: SubscriptionSuccessViewModel = ViewModelProvider(
        owner = viewModelStoreOwner,
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().subscriptionSuccessViewModel() as T
            }
        }
    )[SubscriptionSuccessViewModel::class.java]

    // Collection pauses while the lifecycle is below STARTED, so the state only updates while the
    // screen is visible.
    val state by subscriptionSuccessViewModel.state.collectAsStateWithLifecycle()

    LocalLifecycleOwner.current.launchOnCreate {
        subscriptionSuccessViewModel.init()
        // init is called before the two collectors start; any error event sends the flow back to
        // the overview destination.
        launch { subscriptionSuccessViewModel.errorEvents.collect { actions.navigateTo(FlowDestination.OverviewDestination) } }
        launch { subscriptionSuccessViewModel.closeEvents.collect { actions.navigateBook() } }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Copying the delegated state into a local lets the when smart-cast it to each State
        // subtype.
        val currentState = state
        // Any other State variant leaves the box empty.
        when (currentState) {
            is State.Content -> SubscriptionSuccessContent(currentState, subscriptionSuccessViewModel::onEvent)

            is State.Loading -> fullScreenLoading(currentState.loadingDisplay)
            is State.Error -> showFullScreenError(currentState.errorDisplay)
            else -> Unit
        }
    }
}
