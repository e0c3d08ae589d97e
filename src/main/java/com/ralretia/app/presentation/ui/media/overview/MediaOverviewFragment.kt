/*
 * Shows a media overview screen fed by three view models with different scopes: one owned by this
 * fragment, one shared through the fragment above the navigation host, and one owned by the
 * activity. The shared model's overview and flowState are pushed into the overview model, and its
 * state is drawn by the controller into the recycler view. Clicks coming back from the controller
 * either navigate, notify the player model about casting, or hand a selection to the shared model.
 * The binding exists only between onCreateView and onDestroyView, so the setup in onViewCreated
 * depends on inflation having already happened.
 */
package com.ralretia.app.presentation.ui.media.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.errors.LayoutIds
import app.di5.PresentationComponentProvider
import app.hotel4.CastDevice as CastingOption
import app.fenraro.FenraRoViewModel
import app.mediaplayer.MediaPlayerViewModel
import app.presentation.media.MediaOverviewViewModel
import app.ui.binding.MediaOverviewBinding
import extensions.applyInsetsPadding
import extensions.navigate
import extensions.observeNonNull
import com.ralretia.app.domain.media.model.keep.MediaType
import app.media.overview.model.MediaOverviewUiState as MediaOverviewDisplay

class MediaOverviewFragment : Fragment(LayoutIds.mediaOverview) {
    // The component is resolved when the fragment is constructed, the view model lazily.
    private val overviewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to this fragment; the factory ignores modelClass and always returns the
            // component's overview model, which is correct only because MediaOverviewViewModel is
            // the only class requested.
            ViewModelProviders
                .of(this, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return component.mediaOverviewViewModel() as T
                    }
                })
                .get(MediaOverviewViewModel::class.java)
        }
    }

    private val sharedViewModel by lazy {
        // When this fragment sits inside a NavHostFragment, the store of the host's parent is
        // used, so destinations within the same host get one instance; otherwise parentFragment is
        // used directly, and having no parent throws.
        val parent = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
        ViewModelProvider(
            parent!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().fenraRoViewModel() as T
                }
            }
        )
            .get(FenraRoViewModel::class.java)
    }

    private val castingViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to the activity, so the same instance is shared with anything else that asks
            // the activity's store for MediaPlayerViewModel.
            ViewModelProviders
                .of(requireActivity(), object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return component.mediaPlayerViewModel() as T
                    }
                })
                .get(MediaPlayerViewModel::class.java)
        }
    }

    /**
     * Built on first use in bindAdapter; the callbacks are method references, so the view models
     * are only resolved when a click arrives.
     */
    private val controller by lazy {
        MediaOverviewController(
            onAllMediaClicked = ::onAllMediaClicked,
            onMediaClicked = ::onMediaClicked,
            onCastingClicked = ::onCastingClicked
        )
    }

    private var binding: MediaOverviewBinding? = null

    private fun onAllMediaClicked(mediaType: MediaType) {
        navigate(
            findNavController(),
            MediaOverviewDirections.actionToMediaList(mediaType)
        )
    }

    private fun onCastingClicked(option: CastingOption) {
        // Only CHROMECAST is handled: the player model is told first, then the screen navigates
        // up; every other option is ignored.
        when (option) {
            CastingOption.CHROMECAST -> {
                castingViewModel.chromeCastingClicked()
                navigate(
                    findNavController(),
                    MediaOverviewDirections.actionUp()
                )
            }
            else -> Unit
        }
    }

    private fun onMediaClicked(mediaType: MediaType, mediaId: String) {
        when (mediaType) {
            // CHANNELM and MOVIE both open the movie detail by id; any other type is passed to the
            // shared model without navigating here.
            MediaType.CHANNELM,
            MediaType.MOVIE -> {
                navigate(
                    findNavController(),
                    MediaOverviewDirections.actionToMovieDetail(mediaId)
                )
            }
            else -> {
                sharedViewModel.selectMedia(mediaId, mediaType)
            }
        }
    }

    private fun setupBackNavigation() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. A
        // first back press collapses an expanded player; retry runs only when expanded is false or
        // null.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val isMediaPlayerExpanded = castingViewModel.expanded.value == true
            if (isMediaPlayerExpanded) {
                castingViewModel.expandPlayer(false)
            } else {
                sharedViewModel.retry()
            }
        }
        // The footer's back action skips the player check and always calls retry.
        binding!!.footerLayout.onBackPressed = { sharedViewModel.retry() }
    }

    private fun setupInsets() {
        binding!!.recyclerView.applyInsetsPadding { view, insets, initialPadding, _ ->
            val bottomSpacing = initialPadding.bottom + insets.systemWindowInsetBottom
            val topSpacing = initialPadding.top + insets.systemWindowInsetTop
            view.setPadding(view.paddingLeft, topSpacing, view.paddingRight, bottomSpacing)
        }
    }

    private fun observeViewModels() {
        observeNonNull(overviewModel.state, viewLifecycleOwner, ::showOverview)
        observeNonNull(sharedViewModel.overview, viewLifecycleOwner, overviewModel::setOverview)
        // Shared state is forwarded into the overview model, which then emits the state observed
        // above.
        observeNonNull(sharedViewModel.flowState, viewLifecycleOwner, overviewModel::setHotel)
        observeNonNull(castingViewModel.loading, viewLifecycleOwner, controller::mediaPlayerSpacer)
    }

    private fun showOverview(data: MediaOverviewDisplay) {
        // With a null cover, the previous background is left in place.
        data.header.cover?.let {
            binding!!.background.setCover(it)
        }
        controller.setData(data)
    }

    private fun bindAdapter() {
        binding!!.recyclerView.setAdapter(controller.adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MediaOverviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any binding!! call throws until the view is inflated again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAdapter()
        observeViewModels()
        setupBackNavigation()
        setupInsets()
        // Registered on the fragment's lifecycle, not the view's; addObserver ignores a repeat
        // registration of the same observer.
        lifecycle.addObserver(castingViewModel)
    }
}
