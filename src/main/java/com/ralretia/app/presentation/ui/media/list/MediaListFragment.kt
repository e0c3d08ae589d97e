/*
 * Shows one media overview row as a grid and sends item clicks onward: movies open a detail
 * screen, and any other type goes to the parent flow's shared view model. Three view models with
 * different scopes feed it. One is scoped to this fragment and supplies the list items. The
 * player's is scoped to the activity and drives the spacer and back handling. The host's is scoped
 * to the parent fragment and supplies the starting overview and handles selection. The binding,
 * observers and back callback all live only as long as the view.
 */
package com.ralretia.app.presentation.ui.media.list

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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.MediaListBinding
import com.ralretia.app.R
import com.ralretia.app.domain.media.model.keep.MediaType
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateBack
import extensions.observeNonNull
import extensions.safeNavigate
import app.layout.grid.ColumnCountCalculator
import app.fenraro.FenraRoViewModel
import app.mediaplayer.MediaPlayerViewModel

internal class MediaListFragment : Fragment(R.layout.media_list) {

    private var _binding: MediaListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    // use nav fragment's parentFragment because current fragment's parent could be a NavHostFragment
    private val hostViewModel: FenraRoViewModel by lazy {
        // Throws if this fragment has no parent fragment. Scoping to the host means the whole flow
        // shares one FenraRoViewModel.
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            ParentViewModelFactory()
        )[FenraRoViewModel::class.java]
    }

    // the component is resolved when the fragment is created, the view model on first use
    private val mediaListViewModel: MediaListViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // The factory ignores modelClass and returns whatever the component builds, so it is
            // correct only for MediaListViewModel.
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return component.mediaListViewModel() as T
                    }
                }
            )[MediaListViewModel::class.java]
        }
    }

    private val playerViewModel: MediaPlayerViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to the activity, so the same player state is seen by every screen in that
            // activity.
            ViewModelProviders
                .of(
                    requireActivity(),
                    object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return component.mediaPlayerViewModel() as T
                        }
                    }
                )[MediaPlayerViewModel::class.java]
        }
    }

    /**
     * Computed once per fragment instance and shared by the controller's full-row spans and the
     * grid layout, which keeps the header exactly one row wide.
     */
    private val spanCount: Int by lazy {
        ColumnCountCalculator(requireContext()).columnCount()
    }

    /**
     * Movie clicks stay inside this fragment's navigation graph. Every other media type is handed
     * to the host view model together with its id.
     */
    private val controller: MediaListController by lazy {
        MediaListController(spanCount) { mediaType, id ->
            when (mediaType) {
                MediaType.MOVIE -> findNavController().safeNavigate(
                    MediaListFragmentDirections.toMediaMovieDetail(id)
                )

                else -> hostViewModel.selectMedia(id, mediaType)
            }
        }
    }

    private val navArgs: MediaListFragmentArgs by navArgs()

    /**
     * Does nothing if the host has no overview yet, so the list stays empty until another call
     * passes an overview to init.
     */
    private fun dispatchInitialSelection() {
        hostViewModel.overview.value?.let {
            mediaListViewModel.init(it, navArgs.mediaType)
        }
    }

    private fun setupBackHandling() {
        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. A back press first collapses an expanded player and only navigates back when
        // the player is not expanded.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            if (playerViewModel.expanded.value == true) {
                playerViewModel.expandPlayer(false)
            } else {
                findNavController().navigateBack(this@MediaListFragment)
            }
        }

        binding.root.onBackButtonPressed = {
            findNavController().navigateBack(this@MediaListFragment)
        }
        // The close button does not navigate. It asks the host view model to retry.
        binding.root.onCloseButtonPressed = {
            hostViewModel.retry()
        }
    }

    private fun applyWindowInsets() {
        // Only the bottom padding changes, to the padding passed in plus the system bottom inset.
        // With 16 px padding and a 48 px inset, for example, the bottom padding becomes 64 px.
        binding.listView.applyInsetsPadding { view, insets, padding, _ ->
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                padding.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    private fun observeViewModels() {
        mediaListViewModel.items.observeNonNull(viewLifecycleOwner) {
            controller.setData(it)
        }

        // Each loading value is passed to the controller's spacer so it can adjust room for the
        // mini player.
        playerViewModel.loading.observeNonNull(viewLifecycleOwner) {
            controller.mediaPlayerSpacer(it)
        }
    }

    /**
     * The span lookup comes from the controller, so the per-model span overrides only take effect
     * through this grid manager, which is built with the same spanCount.
     */
    private fun setupRecyclerView() {
        with(binding.listView) {
            adapter = controller.adapter
            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MediaListBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The adapter and observers are wired before the initial selection is dispatched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModels()
        setupBackHandling()
        applyWindowInsets()

        // loads the list from the parent flow's current overview
        dispatchInitialSelection()
    }
}
