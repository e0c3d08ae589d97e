/*
 * Shows the details of one art item. On view creation it reads the item id and hotel code from the
 * navigation arguments, gives the image and title shared-element transition names, passes the ids
 * to the view model, and then observes its loading, error, display and message streams. Each
 * display emission goes through onDisplay, which binds the image, texts, markdown views,
 * call-to-action button and audio button, and releases the postponed enter transition. An audio
 * player observer is tied to the fragment lifecycle and reports playback events through a
 * listener. Localized labels come separately from a primary view model.
 */
package com.ralretia.app.presentation.ui.art.details

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.art.details.ArtDetailsFragmentArgs as ArtDetailsArgs
import app.art.details.ArtDetailsViewModel
import app.art.transition.TransitionNames
import app.di5.PresentationComponentProvider
import app.errors.IconRes
import app.errors.LayoutIds
import app.image.GlideImageLoader as AppImageLoader
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.model2.ArtItemDisplay
import app.player.ExoPlayerLifecycleObserver as AudioPlayerLifecycleObserver
import app.resources2.Colors
import app.resources2.Dimens
import app.snackbar.CMSnackbar
import app.ui.binding.DetailScreenBinding
import extensions.applyInsetsListener
import app.ui.extensions.loadImageResized
import extensions.navigateBack
import app.ui.extensions.observeNonNull
import app.ui.extensions.observeNullable
import app.ui.extensions.setTextColorRecursive
import art.details.ArtDetailsText
import art.details.toBuilder
import markdown.MarkdownFactory
import markdownconfig.MarkdownOptions

/**
 * Art details screen
 */
class ArtDetailsFragment : Fragment(LayoutIds.detailScreen) {

    private val args: ArtDetailsArgs by navArgs()

    /**
     * The component is fetched when the fragment is constructed, because let runs eagerly; only
     * the provider lookup waits for first access. The factory ignores modelClass and always
     * returns component.artDetailsViewModel(), so it is only valid for ArtDetailsViewModel.
     */
    private val viewModel: ArtDetailsViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.artDetailsViewModel() as T
            }).get(ArtDetailsViewModel::class.java)
        }
    }
    private val externalIntents by lazy { PresentationComponentProvider.getPresentationComponent().externalIntents() }
    private val markdownParser by lazy {
        MarkdownFactory.create(context, MarkdownOptions(), AppImageLoader(requireContext()))
    }
    /**
     * This is first touched in onCreate, when the fragment is attached, so requireContext succeeds
     * there. audioPlayerListener is declared below but is already set when this lazy body runs.
     */
    private val playerObserver by lazy {
        AudioPlayerLifecycleObserver(requireContext(), audioPlayerListener)
    }
    private var _binding: DetailScreenBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; access outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Maps player events to the UI: errors go to the view model, and loading and play/pause states
     * update the audio button.
     */
    private val audioPlayerListener = object : AudioPlayerLifecycleObserver.PlayerListener {
        override fun onError(networkError: Boolean) {
            viewModel.onAudioError(networkError)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            binding.audioButton.setLoading(isLoading)
        }

        override fun onPlay() {
            binding.audioButton.setIcon(IconRes.play)
        }

        override fun onPause() {
            binding.audioButton.setIcon(IconRes.pause)
        }
    }

    private fun bindTexts(text: ArtDetailsText) {
        binding.descriptionText.text = text.moreInfoTitle
        binding.audioButton.text = text.audioGuideTitle
    }

    private fun onBackClick() {
        findNavController().navigateBack(this)
    }

    /**
     * Runs on every display emission, so each block resets or rebinds state rather than assuming a
     * fresh view.
     */
    private fun onDisplay(display: ArtItemDisplay) {
        if (display.image != null) {
            binding.imageView.loadImageResized(display.image.url, Dimens.artImageSize)
        } else {
            binding.imageView.setImageResource(IconRes.placeholder)
        }
        binding.footerText.text = display.artworkTitle
        // Called once the shared image and title have content, which releases the transition
        // postponed in onCreateView.
        startPostponedEnterTransition()
        binding.dateText.text = display.artworkDetails
        binding.dateText.isVisible = display.artworkDetails != null
        binding.priceText.text = display.location
        binding.priceText.isVisible = display.location != null
        // Old views are cleared first so that a repeated emission does not stack duplicate
        // markdown views.
        binding.infoContainer.removeAllViews()
        val artworkDescriptionViews = markdownParser.parseMarkdown(display.artworkDescription)
        artworkDescriptionViews.forEach { view -> binding.infoContainer.addView(view) }
        binding.infoContainer.setTextColorRecursive(Colors.descriptionText)
        // The section is hidden when the parser yields no views, for example for an empty
        // description.
        binding.infoContainer.isVisible = artworkDescriptionViews.isNotEmpty()
        binding.subtitleText.text = display.artistName
        binding.titleText.text = display.artistName
        binding.header.removeAllViews()
        val artistDescriptionViews = markdownParser.parseMarkdown(display.artistDescription)
        artistDescriptionViews.forEach { view -> binding.header.addView(view) }
        binding.header.setTextColorRecursive(Colors.descriptionText)
        binding.header.isVisible = artistDescriptionViews.isNotEmpty()
        // The "more info" label is hidden only when there is neither a link nor audio, so it shows
        // if either is present.
        binding.descriptionText.isGone = display.ctaUrl == null && display.audio == null
        // The click listener is set only for a non-null URL. With a null URL, the button is just
        // hidden below.
        if (display.ctaUrl != null) {
            binding.actionButton.text = display.ctaTitle
            binding.actionButton.setOnClickListener { externalIntents.openWebUrl(display.ctaUrl) }
        }
        binding.actionButton.isVisible = display.ctaUrl != null
        if (display.audio != null) {
            // The audio URL is loaded again on each emission that carries audio.
            playerObserver.loadUrl(display.audio.url)
            binding.audioButton.setOnClickListener { playerObserver.togglePlayback() }
        }
        binding.audioButton.isGone = display.audio == null
    }

    private fun onErrorToastMessage(message: String) {
        CMSnackbar.make(requireActivity(), message).show()
    }

    /**
     * System back and the content frame's own back hook both lead to the same navigation. The
     * dispatcher callback is removed with the view lifecycle.
     */
    private fun setupBackHandling() {
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { onBackClick() }
        binding.contentFrame.onBackPressed = ::onBackClick
    }

    private fun setupInsets() {
        // The image height is the base dimension plus the top inset, so content sits below the
        // status bar; a 300px base with a 24px inset gives 324px.
        binding.imageView.applyInsetsListener { v, insets, _, _ ->
            v.updateLayoutParams {
                height = resources.getDimensionPixelSize(Dimens.artImageHeight) + insets.systemWindowInsetTop
            }
        }
        // Adds the bottom system inset to the padding value the listener supplies, so content is
        // not hidden behind the navigation bar.
        binding.contentFrame.applyInsetsListener { v, insets, padding, _ ->
            val bottom = padding.bottom + insets.systemWindowInsetBottom
            v.updatePadding(bottom = bottom)
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingView.isVisible = loading
    }

    private fun observeViewModel() {
        viewModel.loading.observeNonNull(viewLifecycleOwner, ::setLoading)
        // A null error clears the error view. A non-null error also starts the postponed
        // transition, since display may never emit to release it.
        viewModel.error.observeNullable(viewLifecycleOwner) { error ->
            binding.errorView.setError(error)
            if (error != null) startPostponedEnterTransition()
        }
        viewModel.display.observeNonNull(viewLifecycleOwner, ::onDisplay)
        viewModel.message.observeNonNull(viewLifecycleOwner, ::onErrorToastMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player follows the fragment lifecycle, not the view lifecycle, so it survives view
        // recreation.
        lifecycle.addObserver(playerObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DetailScreenBinding.inflate(inflater, container, false)
        // The same move transition animates shared elements both into and back out of this screen.
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
        // The enter transition is held until onDisplay has bound the image and title, so the
        // shared elements move to views that already have content. startPostponedEnterTransition
        // in onDisplay releases it, or an error does when display never emits.
        postponeEnterTransition()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The builder requests the localized labels. The translations observer picks the first
        // ArtDetailsText from the returned list and binds it.
        val localizedTextLoader = ArtDetailsText().toBuilder()
        // A single lazy initializer is shared, so both getPrimaryViewModel calls resolve through
        // the same source.
        val fvmi = lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
        getPrimaryViewModel(fvmi).translations.observeNonNull(viewLifecycleOwner) { data ->
            data.filterIsInstance<ArtDetailsText>().firstOrNull()?.let { bindTexts(it) }
        }
        getPrimaryViewModel(fvmi).translate(localizedTextLoader)
        // The names are derived from artItemId, so a shared-element pair only matches when the
        // starting screen uses the same TransitionNames values.
        ViewCompat.setTransitionName(binding.imageView, TransitionNames.imageName(args.artItemId))
        ViewCompat.setTransitionName(binding.footerText, TransitionNames.titleName(args.artItemId))
        // The ids are handed to the view model before observation starts, so the first observed
        // values already reflect this item.
        viewModel.initWithArtItemId(args.artItemId, args.hotelCode)
        observeViewModel()
        setupBackHandling()
        setupInsets()
    }
}
