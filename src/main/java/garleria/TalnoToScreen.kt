/*
 * Shows the mood screen: it finds the hosting fragment, gets two view models scoped to it from the
 * presentation component, and draws content from the collected mood state, passing themes on when
 * data arrives.
 */
package garleria

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ancestors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di5.PresentationComponentProvider
import app.roomcontrol.moods.TalnoToViewModel
import app.roomcontrol5.RoomControlThemeViewModel
import app.theme2.AppTheme
import components.AppScaffold
import talnoto.TalnoToState

@Composable
internal fun TalnoToScreen() {
    // The composition must sit inside a FragmentContainerView, or the non-null assertion below
    // throws.
    val view = LocalView.current
    // The view models are scoped to the fragment hosting this composition.
    val fragment = view.ancestors
        .firstOrNull { it is FragmentContainerView }
        .let { it as? FragmentContainerView }
        ?.getFragment<Fragment>()!!

    // The factory runs only when the fragment has no stored TalnoToViewModel, and it ignores
    // modelClass; later recompositions reuse the stored instance.
    val viewModel: TalnoToViewModel =
        ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().talnoToViewModel() as T
            },
        )[TalnoToViewModel::class.java]

    val themeViewModel: RoomControlThemeViewModel =
        ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().roomControlThemeViewModel() as T
            },
        )[RoomControlThemeViewModel::class.java]

    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // when below.
    val moodState by viewModel.moodState.collectAsStateWithLifecycle()

    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = AppTheme.colors.background,
    ) {
        // Loading draws placeholder data with the loading flag set, and any other state leaves the
        // scaffold empty.
        when (val state = moodState) {
            is TalnoToState.Loading ->
                TalnoToContent(
                    onEvent = viewModel::onEvent,
                    display = state.placeholderData,
                    isLoading = true,
                )

            is TalnoToState.Data -> {
                // Runs during composition, so it repeats on every recomposition while the state is
                // Data.
                themeViewModel.setTheme(state.particles)
                TalnoToContent(
                    onEvent = viewModel::onEvent,
                    display = state,
                    isLoading = false,
                )
            }

            else -> {}
        }
    }
}
