/*
 * Entry composable for the room info screen. It obtains a SelectRoomInfoViewModel from the current
 * store owner through a factory backed by the presentation component, then collects its state in a
 * lifecycle-aware way. It asks for onStart at creation and renders the same content for both
 * states, wiring the back action in.
 */
package app.roominfo.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.launchOnCreate
import app.roominfo.viewmodel.SelectRoomInfoViewModel
import app.theme2.AppTheme
import selectroom.actions.SelectRoomActions

@Composable
fun SelectRoomInfoScreen(actions: SelectRoomActions) {
  // Throws if the composition has no ViewModelStoreOwner.
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
  // The factory ignores modelClass and always returns detailsViewModel(), cast unchecked to T.
  val factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
      PresentationComponentProvider.getPresentationComponent().detailsViewModel() as T
  }
  // ViewModelProvider reuses an existing instance stored under this owner, so the factory runs
  // only when none exists yet.
  val viewModel = ViewModelProvider(viewModelStoreOwner, factory)[SelectRoomInfoViewModel::class.java]
  val state by viewModel.state.collectAsStateWithLifecycle()

  launchOnCreate(LocalLifecycleOwner.current) { viewModel.onStart() }

  Surface(
    modifier = Modifier.fillMaxWidth(),
    color = AppTheme.colors.background,
  ) {
    // Copying state into a local val lets the when branches smart-cast it. A Loading state passes
    // its embedded display with isLoading true so the placeholders show.
    when (val localState = state) {
      is SelectRoomInfoState.Display -> SelectRoomInfoContent(
        onBackClicked = actions::back,
        display = localState,
        isLoading = false,
      )

      is SelectRoomInfoState.Loading -> SelectRoomInfoContent(
        onBackClicked = actions::back,
        display = localState.display,
        isLoading = true,
      )
    }
  }
}
