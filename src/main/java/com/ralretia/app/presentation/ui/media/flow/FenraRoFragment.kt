/*
 * Runs a full-screen loading step that starts a load for the reservation id from the navigation
 * arguments and reacts to what that load reports. A fragment-scoped view model emits loading,
 * error, message, retry and player-input events; observeState subscribes to them for the view's
 * lifetime. Player inputs go to an activity-scoped player view model, which is shared beyond this
 * fragment. Localized texts for the loading carousel and error view are requested from a secondary
 * view model and applied as they arrive. Messages and retry events end the flow by navigating
 * back.
 */
package com.ralretia.app.presentation.ui.media.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel
import app.fenraro.FenraRoFragmentArgs
import app.fenraro.FenraRoViewModel
import app.mediaplayer.MediaPlayerViewModel
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.ui.binding.FullScreenLoadingBinding
import app.ui.extensions.observeNonNull
import extensions.navigateBack as popFlow
import com.ralretia.app.R
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder

internal class FenraRoFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: FullScreenLoadingBinding? = null
    private val binding get() = _binding!!

    private val flowComponent = PresentationComponentProvider.getPresentationComponent()

    private val flowViewModel by lazy {
        // The factory ignores modelClass and always builds FenraRoViewModel. The provider keeps
        // one instance per fragment, so the component is asked only on the first access.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return flowComponent.fenraRoViewModel() as T
            }
        }).get(FenraRoViewModel::class.java)
    }

    private val playerComponent = PresentationComponentProvider.getPresentationComponent()

    private val detailsViewModel by lazy {
        // Scoped to requireActivity(), so other fragments of the same activity asking this
        // provider get the same player instance; first access must happen while the fragment is
        // attached.
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return playerComponent.mediaPlayerViewModel() as T
            }
        }).get(MediaPlayerViewModel::class.java)
    }

    /**
     * Holds the navigation arguments, parsed lazily from the fragment's argument bundle; only
     * reservationId is read.
     */
    private val hostViewModel by navArgs<FenraRoFragmentArgs>()

    /**
     * Null when the child container is missing or is not a NavHostFragment, in which case
     * bindNavigationHost does nothing.
     */
    private val navController: NavController?
        get() = (childFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment)?.navController

    private fun bindNavigationHost() {
        navController?.run {
            (activity as? NavController.OnDestinationChangedListener)?.run {
                // Removing first keeps the activity registered once, even when onViewCreated runs
                // again for a new view.
                removeOnDestinationChangedListener(this)
                addOnDestinationChangedListener(this)
            }
        }
    }

    private fun bindPrimaryButton() {
        // Retry repeats the same init call that onViewCreated makes, with the same reservation id.
        binding.errorView.onPrimaryButtonClicked = {
            flowViewModel.init(hostViewModel.reservationId)
        }
    }

    private fun observeState() {
        flowViewModel.loading.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.loadingView.isVisible = isLoading
        }
        flowViewModel.errors.observeNonNull(
            viewLifecycleOwner, binding.errorView::setError
        )
        // A message is treated as fatal: it is shown as a snackbar and the flow is left.
        flowViewModel.messages.observeNonNull(viewLifecycleOwner) { snackbarError ->
            fatalError(snackbarError)
        }
        // Leaves the flow like a fatal message does, but without showing a snackbar.
        flowViewModel.retryEvents.observeNonNull(viewLifecycleOwner) {
            findNavController().popFlow(this)
        }
        flowViewModel.playerInputs.observeNonNull(viewLifecycleOwner) { playerInput ->
            detailsViewModel.play(playerInput)
        }
    }

    private fun fatalError(error: String) {
        // The snackbar is skipped when detached, but the navigation back below still runs.
        activity?.let { activity ->
            CMSnackbar
                .make(activity, error, Emoji.ERROR)
                .show()
        }
        findNavController().popFlow(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        _binding = FullScreenLoadingBinding.inflateWithParent(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each carousel text result is applied to every entry of this array.
        val carousels = arrayOf(binding.loadingView.carousel)
        val errorView = binding.errorView
        val snackbar: CMSnackbar? = null

        val component = PresentationComponentProvider.getPresentationComponent()
        // The secondary view model is built only on the first getSecondaryViewModel call below.
        val secondaryViewModel = lazy(FragmentViewModelInitializerAlt(this, component))

        // Applies each loaded localization to the view it belongs to
        getSecondaryViewModel(secondaryViewModel).results.observeNonNull(
            viewLifecycleOwner
        ) { states ->
            for (state in states) {
                // Unit entries carry no text and are skipped.
                when (state) {
                    is Unit -> continue

                    is CMTextCarousel.Text -> for (carousel in carousels) {
                        carousel?.setText(state.asList())
                    }

                    is CMFullScreenError.CMFullScreenErrorContent -> errorView?.setText(state)

                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(state.text)
                        snackbar?.setMessage(state.retryButton)
                    }
                }
            }
        }

        // Carousel text is always requested, error-view text only when errorView is non-null; the
        // results reach the observer above.
        getSecondaryViewModel(secondaryViewModel).translate(
            *buildList {
                add(CMTextCarousel.Text().toAsyncBuilder())

                if (errorView != null) {
                    add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
                }
            }.toTypedArray()
        )

        observeState()
        bindPrimaryButton()
        bindNavigationHost()

        // The first load starts only after the observers, retry button and navigation listener are
        // in place.
        flowViewModel.init(hostViewModel.reservationId)
    }
}
