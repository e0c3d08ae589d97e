/*
 * Runs the language picker screen. It sends the view model's display state to an Epoxy controller
 * and shows the loading and error views. A tap on a row calls selectLocale. The action button
 * calls saveLocale, and a later saveCompleted emission moves to the next destination. While
 * loading is true, the shared interactive flag makes the system back callback do nothing.
 * onViewCreated sets up back handling, listeners, observers, insets and the adapter before calling
 * viewModel.init().
 */
package com.ralretia.app.presentation.ui.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.ui.binding.ErrorListBinding2
import com.ralretia.app.common_presentation.component.error.CMErrorType
import app.languageselection.LanguageSelectionDisplay
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateTo
import extensions.observeNonNull
import extensions.navigateBack
import localization.loadLocalizedTexts
import app.errors.ErrorCodes

class LanguageSelectionFragment : Fragment() {

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
    private var _binding: ErrorListBinding2? = null

    /**
     * The factory ignores modelClass and returns the component's instance. ViewModelProviders only
     * asks for a new one when none is stored for this fragment, so a recreated view keeps the same
     * view model.
     */
    private val viewModel: LanguageSelectionViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.languageSelectionViewModel() as T
            }
        }).get(LanguageSelectionViewModel::class.java)
    }
    /**
     * This is only valid between onCreateView and onDestroyView, and reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    private val controller: LanguageSelectionController by lazy {
        LanguageSelectionController(viewModel::selectLocale)
    }

    /**
     * setLoading clears this during loading so the system back callback is ignored.
     */
    private var interactive: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ErrorListBinding2.inflate(inflater, container, false)
        return _binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onBackClick() {
        val controller = findNavController()
        controller.navigateBack(this)
    }

    private fun requestClose() {
        viewModel.saveLocale()
    }

    // The next step depends on the screen this one was opened from.
    private fun navigateToNext() {
        val controller = findNavController()
        // If the entry below this screen on the back stack is the alternate origin, the alternate
        // action is used. Otherwise the default action is used, including when there is no
        // previous entry.
        val actionId = if (controller.previousBackStackEntry?.destination?.id == ErrorCodes.alternateOrigin) {
            ErrorCodes.actionAlternateNext
        } else {
            ErrorCodes.actionDefaultNext
        }
        controller.navigateTo(actionId)
    }

    private fun setupBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (interactive) {
                onBackClick()
            }
        }

        // This back route calls onBackClick directly and skips the interactive check.
        binding.rootView.onBackPressed = ::onBackClick
    }

    private fun setDisplay(display: LanguageSelectionDisplay) {
        controller.setData(display.radioButtons)

        binding.messageText.setText(display.title)
        binding.titleText.setText(display.subtitle)
        binding.retryButton.setText(display.ctaText)
    }

    private fun setError(error: CMErrorType) {
        binding.errorView.setError(error)
    }

    private fun applyInsets() {
        binding.container.applyInsetsPadding { v, insets, _, _ ->
            v.updatePadding(top = insets.systemWindowInsetTop, bottom = insets.systemWindowInsetBottom)
        }
    }

    private fun setLoading(loading: Boolean) {
        interactive = !loading
        binding.loadingView.isGone = !loading
    }

    private fun initListeners() {
        binding.retryButton.setOnClickListener { requestClose() }
    }

    private fun initObservers() {
        viewModel.run {
            languageState.observeNonNull(viewLifecycleOwner, ::setDisplay)
            // Navigation waits for the view model to report that the save finished, not for the
            // button tap itself.
            saveCompleted.observeNonNull(viewLifecycleOwner) { navigateToNext() }
            loading.observeNonNull(viewLifecycleOwner, ::setLoading)
            error.observeNonNull(viewLifecycleOwner, ::setError)
        }
    }

    private fun bindAdapter() {
        binding.recyclerView.adapter = controller.adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorView = binding.errorView
        loadLocalizedTexts(errorView, binding.loadingView.carousel)

        setupBackPress()
        initListeners()
        initObservers()
        applyInsets()
        bindAdapter()
        // This is called last so the observers registered above receive the first states.
        viewModel.init()
    }
}
