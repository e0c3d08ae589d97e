/*
 * Hosts the form that completes a user's profile, joining this screen's own view model with
 * activity-scoped login, country-selection and flag view models. onViewCreated first requests
 * localized texts for the submit button, the root back button and the consent block, then disables
 * submit, takes over back presses, registers the LiveData observers and click listeners, and
 * applies insets. Form state, errors, loading and navigation events flow from the view models into
 * the container views and the navigation controller. User actions such as country clicks, submit
 * and close go back to the view models rather than changing the UI directly.
 */
package com.ralretia.app.presentation.ui.completeRegisterprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import app.accessibility3.AccessibilityLayoutText as BackButtonTexts
import app.accessibility3.toBuilder as toBackButtonRequest
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import com.ralretia.app.presentation.ui.login.LoginViewModel
import consent.ConsentTexts
import consent.toConsentRequest
import app.ui.binding.CompleteRegisterProfileBinding
import app.di5.PresentationComponentProvider
import app.snackbar.CMSnackbar as LocalizedDialog
import extensions.applyInsetsPadding
import extensions.observeNonNull
import extensions.observeNullable
import extensions.safeNavigate
import extensions.navigateTo
import app.state.FlagViewModel
import ui.valbenex.ValbeNexActivityViewModel
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.async.DataSourceLoader as LocalizationRequest
import login.display.LoginState as LoginDisplay
import app.errors.ErrorCodes
import app.errors.LayoutIds

/**
 * Form where the user completes the profile after registering.
 */
class CompleteRegisterProfileFragment : Fragment(LayoutIds.completeRegisterProfile) {

    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment itself.
     * The factory ignores modelClass and always returns the component's instance, which makes the
     * cast unchecked. The component is fetched when the delegate is built, while the view model is
     * only created on first access.
     */
    private val viewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.completeRegisterViewModel() as T
                }
            }).get(CompleteRegisterViewModel::class.java)
        }
    }

    /**
     * Scoped to the activity, so every fragment there shares one LoginViewModel. requireActivity
     * means it must not be read before the fragment is attached.
     */
    private val loginViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.loginViewModel() as T
                }
            }).get(LoginViewModel::class.java)
        }
    }

    /**
     * Shared with the selection screen opened by the country clicks, whose result comes back
     * through its result LiveData.
     */
    private val selectionViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.valbeNexActivityViewModel() as T
                }
            }).get(ValbeNexActivityViewModel::class.java)
        }
    }

    /**
     * Activity-scoped as well. enable() is called on it at the end of onViewCreated.
     */
    private val rxViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.flagViewModel() as T
                }
            }).get(FlagViewModel::class.java)
        }
    }

    /**
     * Its isEnabled() value is passed with the consent texts when they are bound.
     */
    private val appComponent by lazy { PresentationComponentProvider.getPresentationComponent().accessibilityChecker() }

    private var _binding: CompleteRegisterProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: CompleteRegisterProfileBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        _binding = CompleteRegisterProfileBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the fragment can outlive its view, for example while on the back
        // stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Localizes the carousel of the submit button
        val carousels = arrayOf<CMTextCarousel?>(
            binding.container.viewBinding.consentContainer.viewBinding.primaryButton.getCarousel()
        )
        val fullScreenError: CMFullScreenError? = null
        val localizedDialog: LocalizedDialog? = null
        // Each of the three localization blocks builds its own initializer for
        // getPrimaryViewModel, and each registers its observer before calling translate.
        val textLocalization = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )
        // Dispatches each result by its runtime type; continue stops one result from being checked
        // against the later types.
        getPrimaryViewModel(textLocalization).results.observeNonNull(viewLifecycleOwner) { localizations ->
            for (localization in localizations) {
                // Unit entries carry no text and are skipped.
                if (localization is Unit) {
                    continue
                }
                if (localization is CMTextCarousel.Text) {
                    // Every carousel in the array gets the same texts; here the array holds only
                    // the submit button's carousel.
                    for (carousel in carousels) {
                        carousel?.setText(localization.texts)
                    }
                    continue
                }
                if (localization is CMFullScreenError.CMFullScreenErrorContent) {
                    fullScreenError?.setText(localization)
                    continue
                }
                if (localization is LocalizedDialog.TextData) {
                    localizedDialog?.setTitle(localization.text)
                    localizedDialog?.setMessage(localization.retryButton)
                }
            }
        }
        val carouselRequests = ArrayList<LocalizationRequest<*>>()
        // A single request, built from a fresh CMTextCarousel.Text.
        carouselRequests.add(CMTextCarousel.Text().toAsyncBuilder())
        getPrimaryViewModel(textLocalization).translate(*carouselRequests.toTypedArray())

        // Localizes the back button of the root layout
        val backButtonRequest = BackButtonTexts().toBackButtonRequest()
        val root = binding.root
        val backButtonLocalization = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )
        getPrimaryViewModel(backButtonLocalization).translations.observeNonNull(viewLifecycleOwner) { localizations ->
            val texts = localizations.firstOrNull { it is BackButtonTexts }
            if (texts != null) {
                root.setButtonText(texts as BackButtonTexts)
            }
        }
        getPrimaryViewModel(backButtonLocalization).translate(backButtonRequest)

        // Localizes the consent texts of the form
        val consentRequest = ConsentTexts().toConsentRequest()
        val consentLocalization = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )
        getPrimaryViewModel(consentLocalization).translations.observeNonNull(viewLifecycleOwner) { localizations ->
            val texts = localizations.firstOrNull { it is ConsentTexts }
            if (texts != null) {
                binding.container.bindConsentText(texts as ConsentTexts, appComponent.isEnabled())
            }
        }
        getPrimaryViewModel(consentLocalization).translate(consentRequest)

        // Submit button starts disabled
        binding.container.viewBinding.consentContainer.viewBinding.primaryButton.isEnabled = false

        // Add callback on hardware back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onCloseClicked()
        }

        observeViewModel()
        bindListeners()
        applyInsets()

        // Both calls come after observeViewModel, so their LiveData already has observers.
        rxViewModel.enable()
        viewModel.requestFocus()
    }

    /**
     * Runs when the user clicks the "X" button or presses back
     */
    private fun onCloseClicked() {
        // Does not navigate by itself; navigation follows only when the view model emits
        // closeEvent.
        viewModel.onCloseClicked()
    }

    /**
     * Observes the view models of this screen, the login and the generic selection
     */
    private fun observeViewModel() {
        // Refills the fields from the saved form, for example when the view is recreated after
        // returning from country selection.
        viewModel.form.observeNonNull(viewLifecycleOwner, binding.container::restoreForm)
        viewModel.submitResult.observeNonNull(viewLifecycleOwner, binding.container::showErrors)
        viewModel.genericCountry.observeNonNull(viewLifecycleOwner, binding.container::setCountry)
        viewModel.phoneCountry.observeNonNull(viewLifecycleOwner, binding.container::setPhoneCountry)
        // showError also sets whether the submit button is enabled, so emissions here decide when
        // the form can be submitted.
        viewModel.errorMessage.observeNullable(viewLifecycleOwner, ::showError)
        viewModel.loading.observeNonNull(viewLifecycleOwner, ::setLoading)
        viewModel.navigationEvent.observeNonNull(viewLifecycleOwner, ::navigate)
        // Both events reset the login state before navigating.
        viewModel.closeEvent.observeNonNull(viewLifecycleOwner) { handleCloseEvent() }
        viewModel.dismissEvent.observeNonNull(viewLifecycleOwner) { openLoginDestination() }

        // Observes country change on selection view model
        selectionViewModel.result.observeNonNull(viewLifecycleOwner, viewModel::onCountryResult)

        // Observes email change on login view model
        loginViewModel.email.observeNonNull(viewLifecycleOwner, ::setEmail)
        // Login errors are passed to this screen's view model instead of being shown directly.
        loginViewModel.errorMessage.observeNullable(viewLifecycleOwner, viewModel::showError)
        viewModel.invalidForm.observeNonNull(viewLifecycleOwner, loginViewModel::resumeLogin)
        loginViewModel.fullscreenError.observeNonNull(viewLifecycleOwner, ::handleLoginDisplay)
        loginViewModel.loginType.observeNonNull(viewLifecycleOwner, viewModel::onLoginType)

        // The login type observed by the view model comes back out here to choose the container's
        // texts.
        viewModel.loginType.observeNonNull(viewLifecycleOwner, binding.container::bindTexts)

        // Moves the accessibility focus to the requested view
        viewModel.focusRequest.observeNonNull(viewLifecycleOwner) { id ->
            binding.root.findViewById<View>(id).sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        }

        // Forwards the form focus event
        binding.container.onFormFocusChanged = viewModel::onFormFocusChanged
    }

    /**
     * Binds listeners to the views of the fragment
     */
    private fun bindListeners() {
        // Binds listeners on form container
        binding.container.apply {
            // Privacy and terms clicks go straight to the view model.
            viewBinding.consentContainer.apply {
                onPrivacyClickedListener = viewModel::showPrivacy
                onTermsClickedListener = viewModel::showTerms
            }
            // The phone field's flag opens the same selection screen with a different
            // ValbeNexType, so the result can be routed to the right field.
            viewBinding.dropDownLayout.setOnClickListener { onCountryClick(it) }
            viewBinding.phoneInput.countryFlagField.setOnClickListener { onPhoneCountryClick(it) }
        }
        // Binds listener to the frame layout with the close icon
        binding.frame.onBackPressed = ::onCloseClicked
        // The button stays disabled until showError receives null.
        binding.container.viewBinding.consentContainer.viewBinding.primaryButton.setOnClickListener { onFormSubmit(it) }
    }

    /**
     * Adds the bottom system inset to the padding of the form
     */
    private fun applyInsets() {
        // Only the bottom padding changes. For example, padding 16 plus an inset of 48 gives 64,
        // while left, top and right keep the view's current values.
        binding.container.applyInsetsPadding { view, insets, padding, _ ->
            val bottom = padding.bottom + insets.systemWindowInsetBottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        }
    }

    /**
     * Toggles the loading state of the views
     */
    private fun setLoading(loading: Boolean) {
        // The divider is visible only while loading, and the submit button shows its own loading
        // state.
        binding.divider.visibility = if (loading) View.VISIBLE else View.GONE
        binding.container.viewBinding.consentContainer.viewBinding.primaryButton.setLoading(loading)
    }

    /**
     * Shows the error on the form
     * @param message: Error message, null hides the error
     */
    private fun showError(message: String?) {
        if (message == null) {
            // There is no message to display, hiding the views
            binding.container.viewBinding.errorBox.visibility = View.GONE
        } else {
            // Scrolls to the top and then starts a delayed transition, so the error box's
            // appearance is animated.
            binding.scrollView.smoothScrollTo(0, 0)
            TransitionManager.beginDelayedTransition(binding.scrollView)
            // Message is valid, setting and displaying view
            binding.container.viewBinding.errorBox.text = message
            binding.container.viewBinding.errorBox.visibility = View.VISIBLE
            // Moves accessibility focus to the error so screen readers announce it.
            binding.container.viewBinding.errorBox.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        }

        binding.container.viewBinding.consentContainer.viewBinding.primaryButton.isEnabled = message == null
    }

    /**
     * Shows the email in a field that can't be edited
     * @param email email to show
     */
    private fun setEmail(email: String) {
        // The email comes from the login view model. The field is disabled and its end icon hidden
        // so it can't be edited.
        binding.container.viewBinding.thirdEdit.setText(email)
        binding.container.viewBinding.thirdLayout.setEndIconVisible(false)
        binding.container.viewBinding.thirdLayout.isEnabled = false
    }

    /**
     * Navigates according to the display sent by the login view model
     * @param display display of the login
     */
    private fun handleLoginDisplay(display: LoginDisplay) {
        // On LoginStateError, the login state is reset and the default direction is taken. Every
        // other display pops back to popUpDestination, keeping that destination because inclusive
        // is false.
        if (display == LoginDisplay.LoginStateError) {
            loginViewModel.resetState()
            findNavController().safeNavigate(CompleteProfileDirections.toDefault())
        } else {
            findNavController().popBackStack(ErrorCodes.popUpDestination, false)
        }
    }

    /**
     * Navigates to the given direction
     * @param direction direction to navigate to
     */
    private fun navigate(direction: NavDirections) {
        // Runs directions coming from the view model's navigationEvent.
        findNavController().safeNavigate(direction)
    }

    /**
     * Resets the login and navigates to the login destination
     */
    private fun openLoginDestination() {
        loginViewModel.resetState()
        // Goes to the login destination through navigateTo instead of a NavDirections object.
        findNavController().navigateTo(ErrorCodes.loginDestination)
    }

    /**
     * Resets the login and navigates to the close destination
     */
    private fun handleCloseEvent() {
        loginViewModel.resetState()
        // Reached through closeEvent, which follows onCloseClicked from the back press or the
        // close icon.
        findNavController().navigateTo(ErrorCodes.closeDestination)
    }

    private fun onCountryClick(view: View) {
        // The id is stored only when the view has accessibility focus; the view model later
        // decides when to send it back through focusRequest.
        if (view.isAccessibilityFocused) {
            viewModel.setFocusedViewId(view.id)
        }
        findNavController().safeNavigate(
            CompleteProfileDirections.toValbeNex(ValbeNexType.GENERIC_COUNTRY)
        )
    }

    private fun onPhoneCountryClick(view: View) {
        if (view.isAccessibilityFocused) {
            // Stores the id of the flag's input layout, not the id of the clicked field.
            viewModel.setFocusedViewId(binding.container.viewBinding.phoneInput.countryFlagInputLayout.id)
        }
        findNavController().safeNavigate(
            CompleteProfileDirections.toValbeNex(ValbeNexType.PHONE_COUNTRY)
        )
    }

    private fun onFormSubmit(view: View) {
        // Errors are enabled before submitting, so the validation result delivered through
        // submitResult to showErrors is shown on the fields.
        binding.container.enableErrors()
        viewModel.onSubmitClicked(binding.container.form)
    }
}
