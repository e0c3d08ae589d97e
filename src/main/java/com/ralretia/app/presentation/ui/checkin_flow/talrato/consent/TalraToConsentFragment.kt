/*
 * Shows a consent screen for the HOUSE_RULES check-in step. It renders markdown from a display
 * model into a form, above a toggle, a confirm button, an optional terms button and a go-back
 * button. IxmeRenViewModel and TalraToCheckViewModel are owned by the fragment above the nav host,
 * so other steps in that host share them; TalraToConsentViewModel is owned by this fragment. Once
 * checkinStatesLive is observed, it feeds consentViewModel.initVm, whose display and checked
 * streams drive the views. Confirming with the toggle on completes HOUSE_RULES, and the resulting
 * stepLive value moves the flow on to the pending step. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.ralretia.app.presentation.ui.checkin_flow.talrato.consent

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
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkin.step.IxmeRenViewModel
import app.dialog.DialogType as CMErrorType
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.checkin.error.ErrorToast as ErrorTwoButtonToastDisplay
import j30.TalraToConsentDisplay
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep.HOUSE_RULES
import app.ui.binding.CheckinFormBinding
import app.di5.PresentationComponentProvider
import extensions.applyPaddingInsets
import extensions.navigateTo
import extensions.navigateBack as navigateToDecline
import extensions.observeNonNull
import extensions.observeNullable
import extensions.setTextColorRecursive
import talrato.TalraToCheckViewModel
import talrato.TalraToConsentFragmentArgs
import talrato.TalraToConsentViewModel
import app.image.GlideImageLoader
import markdown.MarkdownParser
import markdownconfig.MarkdownOptions
import markdown.MarkdownFactory
import navigation.R
import app.resources2.Colors
import app.snackbar.CMActionSnackbar
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.snackbar.Priority
import talkback.touchBackBtnAccessibilityAndMakeGoneInTalkbackMode
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getPrimaryViewModel
import viewmodel.getSecondaryViewModel
import viewmodel.setFocusableImportant

class TalraToConsentFragment : Fragment() {

    /**
     * Built on first use and shared by all three view model factories and both translation
     * initializers in onViewCreated.
     */
    private val presentationComponent by lazy { PresentationComponentProvider.getPresentationComponent() }

    private val ixmeRenViewModel: IxmeRenViewModel by lazy {
        // Resolves the owner to the fragment that hosts the NavHostFragment when there is one, so
        // every step inside the same nav host gets the same IxmeRenViewModel instance.
        val parent = requireParentFragment().let { fragment ->
            (fragment as? NavHostFragment)?.parentFragment ?: fragment
        }

        // The factory ignores modelClass and always builds a IxmeRenViewModel; it only runs
        // the first time, and later lookups on the same owner return the cached instance.
        ViewModelProvider(parent, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                presentationComponent.ixmeRenViewModel() as T
        })[IxmeRenViewModel::class.java]
    }

    private val talraToViewModel: TalraToCheckViewModel by lazy {
        // Same owner as ixmeRenViewModel, so the checked state is shared with the house rules
        // screen this one returns to.
        val parent = requireParentFragment().let { fragment ->
            (fragment as? NavHostFragment)?.parentFragment ?: fragment
        }

        ViewModelProvider(parent, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                presentationComponent.talraToCheckViewModel() as T
        })[TalraToCheckViewModel::class.java]
    }

    /**
     * Owned by this fragment rather than the nav host's parent, so its state is not shared with
     * other steps and ends with this fragment.
     */
    private val consentViewModel: TalraToConsentViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                presentationComponent.talraToConsentViewModel() as T
        })[TalraToConsentViewModel::class.java]
    }

    /**
     * Navigation arguments of this destination, read for prefilledTalraTo and hasContinueButton.
     */
    private val contentViewModel: TalraToConsentFragmentArgs by navArgs()

    /**
     * Needs an attached context, so it must not be touched before the fragment is attached; its
     * first use is in onDisplay.
     */
    private val markdownParser: MarkdownParser<View> by lazy {
        MarkdownFactory.create(
            context = context,
            options = MarkdownOptions(),
            imageLoader = GlideImageLoader(requireContext())
        )
    }

    private var _binding: CheckinFormBinding? = null
    /**
     * Throws when read outside the view lifecycle; onSaveInstanceState reads _binding directly for
     * that reason.
     */
    private val binding get() = _binding!!
    private var savedState: Bundle? = null

    private var toast: CMActionSnackbar? = null

    private fun popBackToTalraTo() {
        // inclusive = false keeps talraToFragment and makes it the visible destination.
        findNavController().popBackStack(R.id.talraToFragment, false)
    }

    /**
     * Passes HOUSE_RULES as the current step, so ixmeRenViewModel decides which step comes before
     * it.
     */
    private fun navigateBack() {
        ixmeRenViewModel.navigateToStepBefore(this, HOUSE_RULES)
    }

    /**
     * When checked, completing HOUSE_RULES is not a navigation by itself: it reaches
     * onStepCompleted through stepLive. When unchecked, the user goes back to talraToFragment
     * without completing the step.
     */
    private fun handleConsent(isChecked: Boolean) {
        when (isChecked) {
            true -> ixmeRenViewModel.completeSteps(HOUSE_RULES)
            else -> popBackToTalraTo()
        }
    }

    /**
     * Can run again on each new display value, so the form is cleared first to keep earlier
     * markdown views from piling up.
     */
    private fun onDisplay(display: TalraToConsentDisplay) = binding
        .apply {
            formLayout.removeAllViews()

            markdownParser
                .parseMarkdown(display.zoomableHtmlContent)
                .forEach { textView ->
                    setFocusableImportant(textView, false)
                    formLayout.addView(textView)
                }
            // Runs after every parsed view is added, so the colour reaches all of them.
            setTextColorRecursive(formLayout, Colors.markdownText)

            footerText.text = display.switchTitle

            subtitleText.text = display.title

            // Either source turns the toggle on. For example, switchChecked false with
            // prefilledTalraTo true still shows it checked.
            toggle.setChecked(display.switchChecked || contentViewModel.prefilledTalraTo)
            toggle.isEnabled = display.switchEnabled

            display.ctaButtonTitle
                ?.let {
                    confirmButton.isVisible = true
                    confirmButton.text = it
                    // Only ever enables the button here and never disables it. Otherwise its state
                    // comes from onSwitchChecked or the initial value set in onViewCreated.
                    if (display.switchChecked) confirmButton.isEnabled = true
                } ?: run { confirmButton.isVisible = false }

            // Each optional title works the same way: null hides its button, and a value shows the
            // button with that text.
            display.termsAndConditionsButtonTitle
                ?.let {
                    secondaryButton.isVisible = true
                    secondaryButton.text = it
                } ?: run { secondaryButton.isVisible = false }

            display.goBackButtonTitle
                ?.let {
                    cancelButton.isVisible = true
                    cancelButton.text = it
                } ?: run { cancelButton.isVisible = false }
        }

    private fun onNavDirections(direction: NavDirections) {
        navigateTo(findNavController(), direction)
    }

    /**
     * Any step other than HOUSE_RULES is ignored by this screen.
     */
    private fun onStepCompleted(step: IxmeRenStep) = when (step) {
        HOUSE_RULES -> ixmeRenViewModel.navigateToPendingStep(this, step)
        else -> {}
    }

    private fun onSwitchChecked(isChecked: Boolean) {
        // The toggle is only written when its state differs, so a value that came from the toggle
        // itself is not written back. The confirm button always follows the checked value.
        if (binding.toggle.isChecked() != isChecked) binding.toggle.setChecked(isChecked)
        binding.confirmButton.isEnabled = isChecked
    }

    private fun bindListeners() = binding
        .apply {
            // Registered disabled, so it does not take system back presses by itself. It is
            // removed with the view lifecycle.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                false
            ) { navigateBack() }
            root.onBackPressed = { navigateBack() }
            confirmButton.setOnClickListener { handleConsent(binding.toggle.isChecked()) }
            // Each change goes to both view models. The consent one feeds back through checked
            // into onSwitchChecked, and the shared one carries the state to other screens using
            // the same owner.
            toggle.setOnCheckedChangeListener {
                consentViewModel.setChecked(it)
                talraToViewModel.setChecked(it)
            }
            // With a continue button, going back means returning to talraToFragment. Otherwise the
            // navigateBack extension, imported as navigateToDecline, pops this destination.
            cancelButton.setOnClickListener {
                when (contentViewModel.hasContinueButton) {
                    true -> popBackToTalraTo()
                    else -> navigateToDecline(this@TalraToConsentFragment.findNavController(), this@TalraToConsentFragment)
                }
            }
            secondaryButton.setOnClickListener { consentViewModel.onTermsAndConditionsClicked() }
        }

    /**
     * Padding is rebuilt from the initial padding each time, so repeated inset dispatches do not
     * add up. For example, top 16 with a 24 status-bar inset gives 40. Left and right keep their
     * current values.
     */
    private fun applyWindowInsets() = binding.contentLayout
        .applyPaddingInsets { view, insets, initialPadding, _ ->
            view.setPadding(
                view.paddingLeft,
                initialPadding.top.plus(insets.systemWindowInsetTop),
                view.paddingRight,
                initialPadding.bottom.plus(insets.systemWindowInsetBottom)
            )
        }

    private fun observeViewModels() {
        // observeNullable also passes null availability values on to the error view.
        ixmeRenViewModel.availabilityLive.observeNullable(viewLifecycleOwner, ::showError)
        ixmeRenViewModel.stepLive.observeNonNull(viewLifecycleOwner, ::onStepCompleted)
        ixmeRenViewModel.checkinStatesLive.observeNullable(viewLifecycleOwner) {
            // initVm only runs once check-in states arrive, so display, checked and the other
            // streams depend on this value first.
            consentViewModel.initVm(it, contentViewModel.hasContinueButton)
        }
        consentViewModel.display.observeNonNull(viewLifecycleOwner, ::onDisplay)
        consentViewModel.checked.observeNonNull(viewLifecycleOwner, ::onSwitchChecked)
        consentViewModel.termsUrlEvent.observeNonNull(viewLifecycleOwner, ::onNavDirections)
        consentViewModel.error.observeNonNull(viewLifecycleOwner, ::showErrorToast)
        // Loading from the consent view model is forwarded to the shared view model rather than
        // shown here.
        consentViewModel.loading.observeNonNull(viewLifecycleOwner, ixmeRenViewModel::setLoading)
    }

    private fun showError(error: CMErrorType?) {
        binding.errorView.setError(error)
    }

    private fun showErrorToast(display: ErrorTwoButtonToastDisplay) {
        // A new snackbar is made and shown for each error. The field keeps only the latest one.
        toast = CMActionSnackbar.create(
            parent = binding.root,
            text = display.message,
            emoji = display.emoji,
            urgency = Priority.Mid
        ).apply { show() }
    }

    /**
     * Inflated without attaching to the container; the binding is kept for later access through
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = CheckinFormBinding
        .inflate(inflater, container, false)
        .apply { _binding = this }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skipped when the view is already gone, since _binding is then null.
        _binding?.let { outState.putBoolean("checked", it.toggle.isChecked()) }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        super.onViewCreated(view, savedInstanceState)
        val error = binding.errorView
        val carouselView = arrayOfNulls<CMTextCarousel?>(1)
        val snackbar: CMSnackbar? = null
        // Both getSecondaryViewModel calls below get this same Lazy, so results and translate
        // reach one view model.
        val secondaryLazyVm = lazy(
            FragmentViewModelInitializerAlt(
                fragment = this@TalraToConsentFragment,
                provider = presentationComponent
            )
        )
        // Loaded texts are handed to the carousel and the error view
        getSecondaryViewModel(secondaryLazyVm).results.observeNonNull(viewLifecycleOwner) {
            // Each result is routed by its type. Carousel texts go to the carousel slots, and
            // full-screen error content goes to the error view.
            it.forEach { data ->
                when (data) {
                    is CMTextCarousel.Text -> carouselView.forEach { view -> view?.setText(data.asList()) }
                    is CMFullScreenError.CMFullScreenErrorContent -> error?.setText(data)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(data.text)
                        snackbar?.setMessage(data.retryButton)
                    }
                    is Unit -> {}
                }
            }
        }
        // listOfNotNull drops the error builder when errorView is null, so only the carousel text
        // is then requested.
        getSecondaryViewModel(secondaryLazyVm).translate(
            *listOfNotNull(
                CMTextCarousel.Text().toAsyncBuilder(),
                error?.let { CMFullScreenError.CMFullScreenErrorContent().toTextBuilder() },
            ).toTypedArray()
        )

        // Sets a starting state before any display or checked value arrives.
        binding.confirmButton.isEnabled = binding.toggle.isChecked()

        // Listeners are bound before the observers are registered.
        bindListeners()
        observeViewModels()
        applyWindowInsets()
        touchBackBtnAccessibilityAndMakeGoneInTalkbackMode(binding.root)
        val buttonText = binding.root
        val primaryLazyVm = lazy(
            FragmentViewModelInitializer(
                fragment = this@TalraToConsentFragment,
                provider = presentationComponent
            )
        )
        // Only the first AccessibilityLayoutText in each emission is applied to the root; any
        // further ones are ignored.
        getPrimaryViewModel(primaryLazyVm).translations.observeNonNull(viewLifecycleOwner) {
            it.firstOrNull { data -> data is AccessibilityLayoutText }
                ?.let { data -> buttonText.setButtonText(data as AccessibilityLayoutText) }
        }
        getPrimaryViewModel(primaryLazyVm).translate(AccessibilityLayoutText().toBuilder())

        ixmeRenViewModel.setHeaderButton(null)
        // Runs on every view creation, including after the view is recreated, so the shared
        // checked state is reset to the navigation argument each time.
        talraToViewModel.setChecked(contentViewModel.prefilledTalraTo)
    }
}
