/*
 * Debug screen that shows the custom button components with sample labels, and taps on the refresh
 * and primary buttons switch those buttons into their loading state. Once the view exists, it asks
 * a view model to translate carousel text. When a text list arrives, it gives that list to both
 * buttons as their loading messages. It also wires back navigation and window inset padding. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.ralretia.app.presentation.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.ui.binding.ButtonsScreenBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsListener
import extensions.navigateUp
import app.ui.extensions.observeNonNull
import app.errors.LayoutIds
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class DebugButtonLookBookFragment : Fragment(LayoutIds.fragmentDebugButtonLookBook) {

    private var _binding: ButtonsScreenBinding? = null

    /**
     * Throws if read outside the view lifecycle, that is, before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private fun navigateBack() {
        navigateUp(findNavController(), this)
    }

    private fun registerBackCallback() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            navigateBack()
        }
    }

    private fun applyInsets() {
        binding.root.applyInsetsListener(InsetsPaddingListener)
    }

    private fun bindSampleText() {
        binding.stickyButton.setButtonText("Sticky Bottom button with text at top")
        binding.stickyButton.setDescriptionText("description")

        binding.textButton.text = "text button"

        binding.backNavigationButton.setText("back arrow")

        binding.navigationArrowButton.setText("navigation arrow")
    }

    private fun setupClickListeners() {
        binding.refreshButton.setOnClickListener {
            binding.refreshButton.setLoading(true)
        }

        binding.primaryButton.setOnClickListener {
            binding.primaryButton.setLoading(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ButtonsScreenBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val loadingText = CMTextCarousel.Text().toAsyncBuilder()
        val component = PresentationComponentProvider.getPresentationComponent()
        // Both getPrimaryViewModel calls below receive this same lazy.
        val viewModelLazy = lazy(FragmentViewModelInitializer(this, component))

        // The first CMTextCarousel.Text in each emitted list, if there is one, supplies the
        // loading messages for both buttons; a list without one leaves the buttons unchanged.
        getPrimaryViewModel(viewModelLazy).translations.observeNonNull(
            viewLifecycleOwner
        ) { carouselTexts ->
            val loadingMessages =
                carouselTexts.find { it is CMTextCarousel.Text } as CMTextCarousel.Text?
            if (loadingMessages != null) {
                binding.refreshButton.setLoadingText(loadingMessages.asList())
                binding.primaryButton.setLoadingText(loadingMessages.asList())
            }
        }

        getPrimaryViewModel(viewModelLazy).translate(loadingText)

        // Each helper reads binding, which onCreateView has already set by this point.
        registerBackCallback()
        applyInsets()
        bindSampleText()
        setupClickListeners()
    }
}
