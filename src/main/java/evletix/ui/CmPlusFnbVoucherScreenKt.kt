/*
 * Hosts the voucher screen. It gets the view model from the current ViewModelStoreOwner through a
 * factory backed by the presentation component, then collects its state with lifecycle awareness.
 * Loading and Data states are both drawn by the content composable, and both route back presses to
 * closeFlowIfNotAtRoot.
 */
package evletix.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di5.PresentationComponentProvider
import app.placeholder.ContentState
import app.theme2.AppTheme
import navigation3.FlowNavigator
import presentation.evletix.CmPlusFnbVoucherViewModel as FnbVoucherViewModel

@Composable
fun CmPlusFnbVoucherScreen(actions: FlowNavigator) {

    // The factory is called only when the store owner holds no instance of this class yet, so
    // recompositions reuse one view model. checkNotNull throws IllegalStateException when no owner
    // is provided.
    val viewModel: FnbVoucherViewModel = ViewModelProvider(
        checkNotNull(LocalViewModelStoreOwner.current),
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because the factory ignores modelClass; it is only
                // requested with FnbVoucherViewModel.
                @Suppress("UNCHECKED_CAST")
                return PresentationComponentProvider.getPresentationComponent().fnbVoucherViewModel() as T
            }
        }
    ).get(FnbVoucherViewModel::class.java)

    val state = viewModel.state.collectAsStateWithLifecycle()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.background,
    ) {
        val readState = state.value
        // Loading draws its placeholderData with isLoading true. Any other state draws nothing
        // inside the surface.
        when (readState) {
            is ContentState.Loading -> {
                CmPlusFnbVoucherContent(
                    onBackClicked = { actions.closeFlowIfNotAtRoot() },
                    display = readState.placeholderData,
                    isLoading = true,
                )
            }

            is ContentState.Data -> {
                CmPlusFnbVoucherContent(
                    onBackClicked = { actions.closeFlowIfNotAtRoot() },
                    display = readState,
                    isLoading = false,
                )
            }

            else -> {}
        }
    }
}
