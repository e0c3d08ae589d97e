/*
 * Shows a movie's detail screen by inflating a view binding, filling it from a detail view model
 * and binding translated text from a primary view model. Three view models are created lazily
 * through factories backed by the presentation component: one scoped to this fragment, one scoped
 * to the activity for player state, and one scoped to an ancestor fragment that holds the overview
 * and flow state. onViewCreated requests translations, registers observers, wires buttons and
 * insets, and then starts the detail load from the ancestor's current values. The binding is
 * usable only between onCreateView and onDestroyView.
 */
package com.ralretia.app.presentation.ui.media.moviedetail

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
import com.ralretia.app.domain.media.model.keep.MediaType
import app.media.display.MediaMovieDetailDisplay
import com.ralretia.app.presentation.ui.media.moviedetail.ui.MediaMovieDetailContainer
import app.moviedetail.MediaMovieDetailText
import app.moviedetail.toDataSourceLoader
import app.di5.PresentationComponentProvider
import extensions.navigateBack
import extensions.observeNonNull
import extensions.setInsetsListener
import app.fenraro.FenraRoViewModel
import app.mediaplayer.MediaPlayerViewModel
import app.ui.moviedetail.MediaMovieDetailFragmentArgs
import app.ui.moviedetail.MediaMovieDetailViewModel
import androidx.navigation.NavArgsLazy as LazyNavArgs
import app.errors.LayoutIds
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.ui.binding.MediaDetailBinding

internal class MediaMovieDetailFragment : Fragment(LayoutIds.mediaDetail) {
  private var _binding: MediaDetailBinding? = null

  private val parentViewModel by lazy {
    // The direct parent may be a NavHostFragment; then its own parent owns the view model.
    val parent = parentFragment as? NavHostFragment
    // If the parent is not a NavHostFragment, parentFragment itself is used; with no parent at
    // all, the !! below throws the first time the view model is read.
    val grandParent = parent?.parentFragment ?: parentFragment
    ViewModelProvider(
      grandParent!!,
      object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
          PresentationComponentProvider.getPresentationComponent().fenraRoViewModel() as T
      }
    ).get(FenraRoViewModel::class.java)
  }

  /**
   * Builds the typed arguments from the fragment's Bundle on first read, and fails with
   * IllegalStateException when the fragment has no arguments.
   */
  private val args by LazyNavArgs(MediaMovieDetailFragmentArgs::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }

  /**
   * The component is looked up when the fragment is constructed, but the view model is created
   * only on first access; it is scoped to this fragment and survives configuration changes.
   */
  private val detailViewModel: MediaMovieDetailViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
    lazy {
      ViewModelProviders
        .of(this, object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T =
            component.mediaMovieDetailViewModel() as T
        })
        .get(MediaMovieDetailViewModel::class.java)
    }
  }

  /**
   * Scoped to the activity, so other fragments in the same activity share this instance, and it
   * carries the player's expanded and loading state.
   */
  private val activityViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
    lazy {
      ViewModelProviders
        .of(requireActivity(), object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T =
            component.mediaPlayerViewModel() as T
        })
        .get(MediaPlayerViewModel::class.java)
    }
  }

  /**
   * Throws if it is read before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!

  private fun onDisplay(display: MediaMovieDetailDisplay) {
    binding.overviewBackground.setCover(display.movieCover)
    binding.movieDetail.bindDisplay(display)
  }

  private fun setupInsets() {
    // Adds the top and bottom window insets to the container's initial padding.
    binding.movieDetail.setInsetsListener { view, insets, padding, _ ->
      val topPadding = padding.top + insets.systemWindowInsetTop
      val bottomPadding = padding.bottom + insets.systemWindowInsetBottom

      view.setPadding(view.paddingLeft, topPadding, view.paddingRight, bottomPadding)
    }
  }

  private fun observeViewModels() {
    detailViewModel.result.observeNonNull(viewLifecycleOwner, ::onDisplay)

    activityViewModel.loading.observeNonNull(viewLifecycleOwner) {
      // GONE rather than INVISIBLE, so the spacer takes up layout space only while the player
      // reports loading.
      binding.playerSpacer.visibility = if (it) View.VISIBLE else View.GONE
    }
  }

  private fun setupButtons() {
    // The callback is tied to the view lifecycle, so it is removed with the view. A null expanded
    // value counts as collapsed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      if (activityViewModel.expanded.value == true) {
        activityViewModel.expandPlayer(false)
      } else navigateBack(findNavController(), this@MediaMovieDetailFragment)
    }

    binding.listLayout.onBackButtonPressed = {
      navigateBack(findNavController(), this)
    }

    binding.listLayout.onCloseButtonPressed = {
      parentViewModel.retry()
    }

    // The ancestor view model owns media selection, so this sends it this movie's id together with
    // the MOVIE type.
    binding.movieDetail.onPlayMovieButtonPressed = {
      parentViewModel.selectMedia(args.id, MediaType.MOVIE)
    }

    binding.movieDetail.onPlayTrailerButtonPressed = {
      parentViewModel.clearMedia(args.id)
    }
  }

  private fun loadDetail() {
    // If the overview or the flow state is not set yet, the load is skipped, and nothing here
    // tries it again.
    val overview = parentViewModel.overview.value ?: return
    val walkthru = parentViewModel.flowState.value ?: return
    detailViewModel.init(overview, walkthru, args.id)
  }


  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment manager attaches the returned root itself.
    _binding = MediaDetailBinding.inflate(inflater, container, false)
    return _binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the views while the fragment instance may live on, for example on the back stack.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val detailLoader = MediaMovieDetailText().toDataSourceLoader()
    val movieDetail: MediaMovieDetailContainer = binding.movieDetail
    // Both getPrimaryViewModel calls share this one lazy, so they resolve to the same view model.
    val primaryViewModel = lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
    getPrimaryViewModel(primaryViewModel)
      .translations
      .observeNonNull(viewLifecycleOwner) { results ->
        results.filterIsInstance(MediaMovieDetailText::class.java)
          .firstOrNull()?.let(movieDetail::bindDetails)
      }

    // The observer above is already registered, so it receives the result of this request.
    getPrimaryViewModel(primaryViewModel).translate(detailLoader)

    observeViewModels()
    setupButtons()
    setupInsets()
    // Runs last, after the observers, buttons and insets are in place.
    loadDetail()
  }
}
