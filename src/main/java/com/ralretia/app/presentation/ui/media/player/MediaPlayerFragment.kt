/*
 * Hosts the media player view: it inflates MediaPlayerBinding, sends the root view's user
 * callbacks to an activity-scoped MediaPlayerViewModel, and mirrors that view model's error,
 * loading, expanded and display state back onto the view. It also takes a height value from a
 * shared HeightViewModel and applies it as the minimized container's bottom padding. In
 * onViewCreated it first subscribes to localized text results from a secondary view model, then
 * asks for those texts and hands any error content to the error view. The binding exists only
 * between onCreateView and onDestroyView, and every helper that reads it runs inside that window.
 */
package com.ralretia.app.presentation.ui.media.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import dashboard.navigation.HeightViewModel
import app.ui.binding.MediaPlayerBinding
import app.di5.PresentationComponentProvider
import app.snackbar.CMSnackbar as MessageSheet
import extensions.navigateSafe
import extensions.observeNonNull
import extensions.observeNullable
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel
import app.logger.Logger as AppLogger
import app.mediaplayer.MediaPlayerViewModel
import app.async.DataSourceLoader as LocalizationRequest

class MediaPlayerFragment : Fragment() {

    // the component is resolved when the fragment is created, the view model on first use
    private val playerViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoping to requireActivity() means every fragment of the same activity gets the same
            // stored instance. The factory runs only when no instance is stored yet.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked because create ignores modelClass and always returns
                    // the component's player view model. It holds here because get asks for
                    // MediaPlayerViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return component.mediaPlayerViewModel() as T
                }
            }).get(MediaPlayerViewModel::class.java)
        }
    }

    /**
     * This follows the same activity-scoped pattern as above, so the height data is shared with
     * anything else in this activity that uses HeightViewModel.
     */
    private val sharedViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return component.heightViewModel() as T
                }
            }).get(HeightViewModel::class.java)
        }
    }

    /**
     * The component is looked up only when the first tracking call in openZendeLor happens.
     */
    private val playerController by lazy {
        PresentationComponentProvider.getPresentationComponent().mediaControlTracking()
    }

    /**
     * This is non-null from onCreateView until onDestroyView.
     */
    private var binding: MediaPlayerBinding? = null

    /**
     * Reading this outside the view's lifetime throws a NullPointerException. Observers below use
     * viewLifecycleOwner, so they stop before the binding is cleared.
     */
    private val requireBinding
        get() = binding!!

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        MediaPlayerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding a destroyed view hierarchy.
        binding = null
    }

    private fun openZendeLor() {
        // The event is tracked before the navigation call is made.
        playerController.trackPrivacySettings()
        val nav = findNavController()
        nav.navigateSafe(MediaPlayerDependencies.getService())
    }

    private fun bindActions() {
        requireBinding.root.apply {
            onExpandClicked = playerViewModel::expandPlayer
            onControlAction = playerViewModel::controlActionPressed
            onChangeChannel = playerViewModel::changeChannel
            onVolumeChanged = playerViewModel::changeVolume
            onOpenZendeLor = { openZendeLor() }
            // The retry button replays the view model's pending actions rather than reloading the
            // view.
            setOnRetryButtonClicked(playerViewModel::restorePendingActions)
        }
    }

    private fun observeViewModel() {
        playerViewModel.error.observeNullable(viewLifecycleOwner, requireBinding.root::setError)

        playerViewModel.loading.observeNonNull(viewLifecycleOwner) {
            AppLogger.debug("""media state player visibility ${it}`""")
            // A true loading value shows the player; false uses GONE, so the player takes no
            // layout space.
            requireBinding.root.visibility = when (it) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        playerViewModel.expanded.observeNonNull(viewLifecycleOwner, requireBinding.root::setExpanded)
        playerViewModel.display.observeNonNull(viewLifecycleOwner, requireBinding.root::showDisplay)

        sharedViewModel.heightData.observeNonNull(viewLifecycleOwner) {
            val minimizedContainer = requireBinding.player.viewBinding.minimizedContainer

            // Left, top and right padding are kept and only the bottom changes. For example, a
            // value of 120 gives 120 px of bottom padding.
            minimizedContainer.setPadding(
                minimizedContainer.paddingLeft, minimizedContainer.paddingTop,
                minimizedContainer.paddingRight,
                it
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The error view is looked up once here, and later steps check it for null before using
        // it.
        val errorContent: CMFullScreenError? = requireBinding.player.viewBinding.maximizedContainer
            .viewBinding.errorView

        val carousels = arrayOf<CMTextCarousel?>(null)
        val messageSheet: MessageSheet? = null

        val component = PresentationComponentProvider.getPresentationComponent()

        // The same Lazy is passed to both getSecondaryViewModel calls, so its initializer runs at
        // most once.
        val loadXmlData = lazy(FragmentViewModelInitializerAlt(this, component))
        // The subscription is made before translate is called below. Each result item is
        // dispatched by type, and Unit items are skipped.
        getSecondaryViewModel(loadXmlData).results.observeNonNull(viewLifecycleOwner) {
            for (item in it) {
                when (item) {
                    Unit -> Unit
                    is CMTextCarousel.Text -> for (carousel in carousels) carousel?.setText(item.texts)
                    is CMFullScreenError.CMFullScreenErrorContent -> errorContent?.setText(item)
                    is MessageSheet.TextData -> {
                        messageSheet?.setTitle(item.text)
                        messageSheet?.setMessage(item.retryButton)
                    }
                }
            }
        }

        // Carousel text is always requested. Error content is requested only when the error view
        // exists.
        val requests = mutableListOf<LocalizationRequest<*>>()
        requests.add(CMTextCarousel.Text().toAsyncBuilder())
        if (errorContent != null) {
            requests.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
        }
        // The spread operator passes the collected requests as separate vararg arguments.
        getSecondaryViewModel(loadXmlData).translate(*requests.toTypedArray())

        // Both helpers read requireBinding, which is already set at this point.
        bindActions()
        observeViewModel()
    }
}
