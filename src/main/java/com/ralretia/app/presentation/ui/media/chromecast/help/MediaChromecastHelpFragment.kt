/*
 * Shows cast help inside a back-button layout. Once the view exists, it asks a view model to
 * translate an empty help-text builder and observes the translations. The first help-text entry is
 * rendered as title, label and markdown views. The binding lives only between onCreateView and
 * onDestroyView, and back presses navigate back through the nav controller.
 */
package com.ralretia.app.presentation.ui.media.chromecast.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.casting.MediaChromecastHelpText as CastingHelpText
import app.casting.toBuilder
import app.ui.binding.BackButtonLayoutBinding
import app.di5.PresentationComponentProvider
import app.image.GlideImageLoader
import markdown.MarkdownFactory
import markdownconfig.MarkdownOptions
import app.resources2.Colors
import extensions.doOnApplyWindowInsets as doOnApplyInsets
import extensions.navigateBack
import extensions.observeNonNull
import extensions.setTextColorRecursive
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class MediaChromecastHelpFragment : Fragment() {

    private var _binding: BackButtonLayoutBinding? = null
    /**
     * Throws if read outside the view's lifetime, so every use must fall between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created on first render rather than at construction, since requireContext throws until the
     * fragment is attached.
     */
    private val markdownParser by lazy {
        MarkdownFactory.create(
            context = context,
            options = MarkdownOptions(),
            imageLoader = GlideImageLoader(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BackButtonLayoutBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialState = CastingHelpText().toBuilder()

        val component = PresentationComponentProvider.getPresentationComponent()
        val providedViewModel = lazy(FragmentViewModelInitializer(this, component))

        val viewModel = getPrimaryViewModel(providedViewModel)
        // Translations may hold other types. Only the first CastingHelpText is rendered, and a
        // list without one leaves the screen unchanged.
        observeNonNull(viewModel.translations, viewLifecycleOwner) { state ->
            state.filterIsInstance<CastingHelpText>().firstOrNull()?.let { castingHelpText ->
                render(castingHelpText)
            }
        }
        viewModel.translate(initialState)

        setupBackPressed()
        applyInsets()
    }

    private fun applyInsets() {
        doOnApplyInsets(binding.contentLayout, ApplyPaddingListener)
    }

    private fun setupBackPressed() {
        binding.root.onBackPressed = {
            navigateBack(androidx.navigation.fragment.NavHostFragment.findNavController(this), this)
        }
    }

    private fun render(casting: CastingHelpText) {
        binding.footerText.text = casting.title
        binding.titleText.text = casting.helpLabel

        // description
        binding.buttonBar.removeAllViews()
        // Earlier views were just removed, so each translation result replaces the description
        // instead of appending to it.
        val markdownViews = markdownParser.parseMarkdown(casting.description)

        markdownViews.forEach {
            binding.buttonBar.addView(it)
        }

        // Applied after the markdown views are added, so those views also get the body text color.
        binding.buttonBar.setTextColorRecursive(Colors.bodyText)
    }
}
