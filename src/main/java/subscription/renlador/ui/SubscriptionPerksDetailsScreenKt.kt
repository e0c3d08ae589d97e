/*
 * Shows the details of one membership perk on a full-size surface, backed by a view model from the
 * presentation component. The perk is loaded in a lifecycle-bound block that also forwards the
 * view model's back, subscription and retry events to the flow navigator. Both loading and loaded
 * states render through the same content composable, with UI events sent back to the view model.
 */
package subscription.renlador.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.perks.ui.PerksUiState
import app.subscription.details.MembershipPerk
import app.theme2.AppTheme
import kotlinx.coroutines.launch
import navigation3.FlowNavigator
import renlador.SubscriberPerksDetailsViewModel

@Composable
fun SubscriptionPerksDetailsScreen(
    actions: FlowNavigator,
    perk: MembershipPerk
) {
    // The view model is built by the presentation component through a custom factory
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    // Lookup by class returns the instance already held by the store owner, so the factory runs
    // only when none is stored and recompositions reuse it.
    val viewModel = ViewModelProvider(
        viewModelStoreOwner,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().subscriberPerksDetailsViewModel() as T
        }
    )[SubscriberPerksDetailsViewModel::class.java]
    // By default this collects only while the lifecycle is at least STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    launchOnCreate(LocalLifecycleOwner.current, perk) {
        viewModel.loadPerk(perk)
        // Each collect suspends until its flow ends, so separate child coroutines let all three
        // event streams be handled together.
        launch {
            viewModel.navigateBack.collect { actions.closeFlowIfNotAtRoot() }
        }
        launch {
            viewModel.subscriptionFlow.collect(actions.navigateExternal)
        }
        launch {
            viewModel.retry.collect { actions.navigateBook() }
        }
    }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.primary
    ) {
        // Loading reuses the content layout with placeholder data, and any other state leaves the
        // surface empty.
        when (val content = state.value) {
            is PerksUiState.PerksLoading -> SubscriptionPerksDetailsContent(
                onEvent = viewModel::onEvent,
                display = content.placeholderData,
                isLoading = true
            )
            is PerksUiState.PerksContent -> SubscriptionPerksDetailsContent(
                onEvent = viewModel::onEvent,
                display = content,
                isLoading = false
            )
            else -> {}
        }

    }
}
