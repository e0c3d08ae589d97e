/*
 * Hosts the moods screen as a Compose view and wires it to three view models. Two are scoped to
 * the enclosing fragment, skipping a NavHostFragment in between, and the third to the activity.
 * Once the view exists, it watches the parent's room-control pages and hands their Moods page to
 * the control and state view models. It also turns control events into navigation, shows moodName
 * values as error snackbars and starts parent loading when a mood change begins.
 */
package app.roomcontrol.moods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import garleria.TalnoToScreen
import app.di5.PresentationComponentProvider
import androidx.navigation.NavDirections
import app.roomcontrol.moods2.TalnoToInfoViewModel
import roomcontrol4.RoomControlDisplay
import roomcontrol4.RoomControlItem
import app.roomcontrol5.RoomControlStatusViewModel
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.ui.extensions.collectOnLifecycle
import extensions.navigate
import app.ui.extensions.observeNonNull

class RoomControlFragment : Fragment() {

    // Scoped to the fragment that hosts the NavHostFragment, or to the direct parent otherwise
    private val parentViewModel by lazy {
        // The not-null assertion throws if this fragment has no parent fragment, so it must always
        // be nested inside another fragment.
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            ParentViewModelFactory()
        )[RoomControlStatusViewModel::class.java]
    }
    /**
     * It uses the same owner as parentViewModel, so both share that fragment's lifetime.
     */
    private val controlViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            ControlViewModelFactory()
        )[TalnoToViewModel::class.java]
    }

    /**
     * This is resolved when the fragment is constructed, unlike the lazily created view models.
     */
    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Activity scope keeps this instance across fragments of the same activity.
     */
    private val stateViewModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.talnoToInfoViewModel() as T
                }
            }
        )[TalnoToInfoViewModel::class.java]
    }

    private fun onRoomControlData(data: RoomControlDisplay) {
        // first throws if the pages contain no Moods entry, so a Moods page must always be
        // present.
        data.pages.first { it is RoomControlItem.Moods }.let { it as RoomControlItem.Moods }
            .apply {
                controlViewModel.updateDetails(data.reservation, moods)
                stateViewModel.init(moods)
            }
    }

    private fun observeViewModels() {
        controlViewModel.events.collectOnLifecycle(viewLifecycleOwner) { event: NavDirections ->
            findNavController().navigate(event)
        }
        parentViewModel.pages.observeNonNull(viewLifecycleOwner, ::onRoomControlData)
        controlViewModel.moodName.observeNonNull(viewLifecycleOwner, ::showErrorToast)
        // Only true starts loading, and false is ignored.
        controlViewModel.moodActive.observeNonNull(viewLifecycleOwner) { changing ->
            if (changing) {
                parentViewModel.startLoading()
            }
        }
    }

    private fun showErrorToast(error: String) {
        activity?.let {
            CMSnackbar
                .make(
                    it,
                    error,
                    Emoji.ERROR
                )
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than when the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TalnoToScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, which exists only after the view is created, so they
        // are registered here.
        observeViewModels()
    }

    /**
     * Ignores modelClass and always returns the component's status view model, which is unchecked.
     */
    private class ParentViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresentationComponentProvider.getPresentationComponent().roomControlStatusViewModel() as T
    }

    private class ControlViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PresentationComponentProvider.getPresentationComponent().talnoToViewModel() as T
    }

}
