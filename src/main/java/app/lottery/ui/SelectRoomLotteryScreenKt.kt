/*
 * Shows the room-selection lottery screen. A flow view model is taken from the enclosing fragment,
 * and a lottery view model from the nearest store owner; the presentation component builds both.
 * The flow model's floor state seeds the lottery model, whose three event streams are forwarded to
 * the SelectRoomActions callbacks. The lottery UI state then chooses between enabled content,
 * disabled content or a full-screen error.
 */
package app.lottery.ui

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
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.theme2.AppTheme
import app.ui.error2.showFullScreenError
import app.ui.extensions.collectNonNull
import selectroom.actions.SelectRoomActions
import selectroom.lottery.model.SelectRoomLotteryDisplay
import selectroom.SelectRoomFlowViewModel
import selectroom.lottery.SelectRoomLotteryViewModel
import kotlinx.coroutines.launch

@Composable
public fun SelectRoomLotteryScreen(actions : SelectRoomActions){
    // The flow view model is scoped to the fragment that hosts this composable.
    val fragmentContainer = LocalView.current.ancestors.firstOrNull { it is FragmentContainerView } as? FragmentContainerView
    // The !! throws when the view has no FragmentContainerView ancestor, so this composable only
    // works inside a fragment hosted that way.
    val fragment = fragmentContainer?.getFragment<Fragment>()!!
    // Keying the provider to the fragment shares one SelectRoomFlowViewModel across that fragment;
    // the factory runs only when the store has none yet.
    val vm = ViewModelProvider(fragment, object : ViewModelProvider.Factory{
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass : Class<T>) : T{
            // modelClass is ignored, so this factory must only back requests for
            // SelectRoomFlowViewModel.
            return PresentationComponentProvider.getPresentationComponent().selectRoomFlowViewModel() as T
        }

    }).get(SelectRoomFlowViewModel::class.java)
    // The lottery model is stored separately from the flow model; !! throws if composition
    // provides no store owner.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    val lotteryVmFactory = object : ViewModelProvider.Factory{
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass : Class<T>) : T{
            return PresentationComponentProvider.getPresentationComponent().selectRoomLotteryViewModel() as T
        }

    }
    val lotteryVm = ViewModelProvider(viewModelStoreOwner, lotteryVmFactory).get(SelectRoomLotteryViewModel::class.java)
    // The floor state may be null, which is why the lottery model is initialized only through
    // ?.let.
    val floorUiState by vm.uiStateFlow.collectAsStateWithLifecycle()
    val lotteryUiState by lotteryVm.uiState.collectAsStateWithLifecycle()
    launchOnCreate(LocalLifecycleOwner.current, floorUiState) {
        floorUiState?.let { floorState ->
            lotteryVm.initialize(floorState)
        }
        // Each stream gets its own child coroutine so all three are read side by side.
        launch {
            // The emitted value is unused; any emission only calls back.
            lotteryVm.unitEvents.collectNonNull { actions.back() }
        }
        launch {
            lotteryVm.stepEvents.collectNonNull { actions.completeStep(it) }
        }
        launch {
            lotteryVm.messageEvents.collectNonNull { actions.confirmRoomNumber(it) }
        }
    }
    Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
        when(val lotteryDisplay = lotteryUiState) {
            is SelectRoomLotteryDisplay.Content -> {
                // Content is unwrapped to its loaded state and drawn masked; a bare LoadedUiState
                // is not.
                SelectRoomLotteryContent(onEvent = lotteryVm::onEvent, display = lotteryDisplay.loadedState, enabled = true)
            }
            is SelectRoomLotteryDisplay.LoadedUiState -> {
                // Unlike Content, a bare loaded state is passed with enabled set to false.
                SelectRoomLotteryContent(onEvent = lotteryVm::onEvent, display = lotteryDisplay, enabled = false)
            }
            is SelectRoomLotteryDisplay.SelectRoomLotteryErrorDisplay -> {
                // Errors hand the wrapped display to showFullScreenError, and no lottery content
                // is drawn.
                showFullScreenError(error = lotteryDisplay.display)
            }
        }
    }
}
