/*
 * Runs the mobile-key step of check-in: it shows a loading screen until a key card is created,
 * then either moves straight to the success screen or keeps the user here to add an extra key or
 * skip. A screen-level view model reports completion and errors, and a view model shared with the
 * enclosing flow supplies the check-in states that start it. Localized text and accessibility
 * labels arrive through two loader view models and are applied by content type. The binding exists
 * only between onCreateView and onDestroyView, so every helper that reads it must run inside that
 * window.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey

import app.accessibility3.AccessibilityLayoutText
import app.accessibility3.toBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.LoadingErrorBinding
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.common_presentation.component.error.CMErrorType
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import checkin.mobilekey.CheckinMobileKeyText
import checkin.mobilekey.toAsyncBuilder
import app.checkin.args.CheckinMobileKeyViewModel
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateTo
import extensions.observeNonNull
import extensions.observeNullable
import app.snackbar.CMSnackbar
import accessibilityutils.setAccessibilityEnabled
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getPrimaryViewModel
import viewmodel.getSecondaryViewModel

class CheckinMobileKeyFragment : Fragment() {

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    // ViewModel for mobile key checkin state
    private val viewModel by lazy {
        // The factory ignores modelClass and always returns the component's
        // CheckinMobileKeyViewModel; it is only called when this fragment's store has no instance
        // yet.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return presentationComponent.checkinMobileKeyViewModel() as T
            }
        }).get(CheckinMobileKeyViewModel::class.java)
    }

    // Shared ViewModel for checkin flow controls
    private val ixmeRenViewModel by lazy {
        // Scoped to the fragment hosting the NavHostFragment, falling back to the direct parent
        val navHostFragment = parentFragment as? NavHostFragment
        // With a NavHostFragment parent, the view model is shared with the fragment that hosts it;
        // if that host has no parent, the NavHostFragment itself is the scope. A fragment with no
        // parent at all throws here.
        val scope = navHostFragment?.parentFragment ?: parentFragment!!
        ViewModelProvider(scope, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        }).get(IxmeRenViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: LoadingErrorBinding? = null

    /**
     * Throws when read outside the view's lifetime, for example from a callback that fires after
     * onDestroyView.
     */
    private val requireBinding: LoadingErrorBinding get() = binding!!

    /**
     * Both checks run, so a completed key with a visible error both navigates and requests a
     * dashboard update. When neither holds, the back press is still consumed by the enabled
     * callback and nothing happens.
     */
    private fun handleBack() {
        if (viewModel.completion.value != null) {
            navigateToSuccess()
        }

        if (requireBinding.errorView.isVisible) {
            ixmeRenViewModel.requestDashboardUpdate()
        }
    }

    private fun navigateToSuccess() {
        findNavController().navigateTo(MobileKeyNavActions.actionToCheckinMobileKeySuccess())
    }

    private fun navigateToQrCode() {
        findNavController().navigateTo(MobileKeyNavActions.actionToQrCodeFragment(
            isSecondCard = false,
            fromMobileKey = true
        ))
    }

    /**
     * Handle mobile key creation completion
     */
    private fun onKeyCardCreated(hasGuests: Boolean) {
        // With guests the loading overlay is hidden so the extra-key and skip buttons can be used;
        // without guests there is no choice to offer.
        if (hasGuests) {
            requireBinding.loadingView.isVisible = false
        } else {
            navigateToSuccess()
        }
    }

    /**
     * A null error is passed through to the view as is.
     */
    private fun showError(error: CMErrorType?) {
        requireBinding.errorView.setError(error)
    }

    /**
     * Apply localization to UI elements
     */
    private fun applyLocalization(text: CheckinMobileKeyText) {
        with(requireBinding) {
            footerText.text = text.title
            descriptionText.text = text.description
            primaryButton.text = text.extraKeyButton
            secondaryButton.text = text.skipButton
        }
    }

    private fun setupListeners() = with(requireBinding) {
        // The dispatcher callback is bound to viewLifecycleOwner, so it is removed when the view
        // is destroyed and never reaches a null binding.
        rootView.onBackPressed = { handleBack() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }

        // Skip button - go directly to success
        secondaryButton.setOnClickListener {
            navigateToSuccess()
        }

        // Extra key button
        primaryButton.setOnClickListener {
            navigateToQrCode()
        }

        // Back handling
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }

        // Both error actions go through handleBack, so while the error is visible they request a
        // dashboard update on the shared view model.
        errorView.onBackButtonClicked = { handleBack() }
        errorView.onPrimaryButtonClicked = { handleBack() }
    }

    private fun setupInsets() = with(requireBinding) {
        // Adds to initialPadding rather than the current padding, so repeated dispatches don't
        // stack while initialPadding stays fixed. With a top of 16 and insets.systemWindowInsetTop of 24, the top
        // is 40 every time, not 64 on the second pass. Left and right stay as they are.
        container.applyInsetsPadding { view, insets, initialPadding, _ ->
            val topPadding = initialPadding.top + insets.systemWindowInsetTop
            val bottomPadding = initialPadding.bottom + insets.systemWindowInsetBottom
            view.setPadding(view.paddingLeft, topPadding, view.paddingRight, bottomPadding)
        }
    }

    private fun observeViewModels() {
        // Observe completion state
        viewModel.completion.observeNonNull(viewLifecycleOwner, ::onKeyCardCreated)
        viewModel.errorState.observeNullable(viewLifecycleOwner, ::showError)

        // Initialize with checkin state
        ixmeRenViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner, viewModel::init)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = LoadingErrorBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val localizer = CheckinMobileKeyText().toAsyncBuilder()
        val errorView = requireBinding.errorView
        // Holds the loading view's single carousel; each carousel text result is applied to every
        // entry.
        val carousels: Array<CMTextCarousel?> = arrayOf(requireBinding.loadingView.carousel)
        val snackbar: CMSnackbar? = null

        // Results arrive as a list of mixed content types and are matched by type; types with no
        // branch are ignored.
        val localizationLoader =
            getSecondaryViewModel(
                lazy(FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent()))
            ).also { viewModel ->
                viewModel.results.observeNonNull(viewLifecycleOwner) { localizations ->
                    localizations.forEach { localizedContent ->
                        when (localizedContent) {
                            is CheckinMobileKeyText -> applyLocalization(localizedContent)
                            is CMTextCarousel.Text ->
                                carousels.forEach { it?.setText(localizedContent.asList()) }

                            is CMFullScreenError.CMFullScreenErrorContent -> errorView.setText(localizedContent)
                            is CMSnackbar.TextData -> {
                                snackbar?.setTitle(localizedContent.text)
                                snackbar?.setMessage(localizedContent.retryButton)
                            }
                        }
                    }
                }
            }

        // Requests the screen text, the carousel text and the full-screen error text in one call;
        // results reach the observer above.
        localizationLoader.translate(
            localizer,
            CMTextCarousel.Text().toAsyncBuilder(),
            CMFullScreenError.CMFullScreenErrorContent().toTextBuilder(),
        )

        val accessibilityLoader = AccessibilityLayoutText().toBuilder()
        val accessibility = requireBinding.rootView
        getPrimaryViewModel(
            lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
        ).also { viewModel ->
            viewModel.translations.observeNonNull(viewLifecycleOwner) { loaded ->
                val accessibilityText = loaded.filterIsInstance<AccessibilityLayoutText>().firstOrNull()

                if (accessibilityText != null) {
                    accessibility.setButtonText(accessibilityText)
                }
            }
        }.translate(accessibilityLoader)

        // Observers are attached first, so the check-in state replayed by the shared view model
        // starts viewModel.init while completion and error are already being watched.
        observeViewModels()
        setupListeners()
        setupInsets()
        requireBinding.rootView.setAccessibilityEnabled()
        // Clears the header button on the shared view model for this step.
        ixmeRenViewModel.setHeaderButton(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be collected while the fragment itself stays
        // alive, for example on the back stack.
        binding = null
    }


}
