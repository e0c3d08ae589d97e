/*
 * Runs the password step of login. The email and an optional password come from the navigation
 * arguments. A login click passes the typed password to PasswordViewModel, and only a valid result
 * reaches the activity-wide LoginViewModel. The state LoginViewModel publishes for the login
 * attempt (loading, message errors, lockout, full-screen state) then drives the button, the error
 * views and navigation. Button texts and accessibility labels are requested from separate
 * translation view models and applied when they arrive. In onViewCreated, observers and click
 * listeners are set up before prefillFields, because prefilling a password clicks the login button
 * at once.
 */
package com.ralretia.app.presentation.ui.login.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.login.LoginViewModel
import app.login.model.InputFormErrorStatus
import login.display.LoginState as LoginDisplay
import login.display.LoginAction as LoginType
import app.login.password.display.PasswordDisplay
import app.accessibility6.PasswordAccessibilityText
import app.accessibility3.AccessibilityLayoutText
import app.accessibility3.toBuilder
import app.accessibility6.toBuilder
import app.async.DataSourceLoader
import databinding.PasswordBinding
import app.di5.PresentationComponentProvider
import app.ui.error.CustomErrorDisplay as CMFullScreenErrorDisplay
import extensions.observeNonNull
import extensions.popBackStack as popBackStackFragment
import extensions.safeNavigate
import app.ui.extensions.setAccessibilityLabel
import extensions.setInsetsListener
import password.PasswordFragmentArgs
import password.PasswordViewModel
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getPrimaryViewModel
import viewmodel.getSecondaryViewModel

class PasswordFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if used
     * outside that window.
     */
    private var _binding: PasswordBinding? = null

    private val binding get() = _binding!!



    // Shared with the hosting activity, created through the presentation component
    private val loginViewModel: LoginViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // The factory ignores modelClass and always returns component.loginViewModel().
            // ViewModelProvider calls create only when the activity's store has no LoginViewModel
            // yet, so later fragments get the same instance.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.loginViewModel() as T
            }).get(LoginViewModel::class.java)
        }
    }

    /**
     * Scoped to this fragment, so its state lasts only as long as this fragment, unlike
     * loginViewModel above.
     */
    private val passwordViewModel: PasswordViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this@PasswordFragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.passwordViewModel() as T
            }).get(PasswordViewModel::class.java)
        }
    }

    /**
     * Read on each access from the fragment arguments: email, a nullable password and the
     * autoMagicLink flag.
     */
    private val navArgs by navArgs<PasswordFragmentArgs>()

    // Argument-driven actions run once per fragment instance, not on every view recreation
    private var passwordPrefilled = false
    /**
     * Both flags live in the fragment instance. They keep their value while the view is destroyed
     * and rebuilt, for example when the user comes back from the back stack.
     */
    private var magicLinkOpened = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = PasswordBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Localized texts for the login button carousel
        val layoutToolBar = arrayOf<CMTextCarousel?>(binding.loginPasswordLoginButton.getCarousel())
        // The view model is created only on the first getPrimaryViewModel call below.
        val textsViewModel = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )
        // Only CMTextCarousel.Text results are applied, to every carousel in layoutToolBar; other
        // result types are skipped.
        observeNonNull(getPrimaryViewModel(textsViewModel).results, viewLifecycleOwner) { localizations ->
            localizations.forEach { item ->
                if (item is CMTextCarousel.Text) {
                    layoutToolBar.forEach { it?.setText(item.texts) }
                }
            }
        }

        // One loader is requested; its translated texts come back through the results observer
        // registered above.
        val buttons = mutableListOf<DataSourceLoader<*>>()
        buttons.add(CMTextCarousel.Text().toAsyncBuilder())
        getPrimaryViewModel(textsViewModel).translate(*buttons.toTypedArray())

        val accessibilityBuilder = PasswordAccessibilityText().toBuilder()
        val accessibilityViewModel = lazy(
            FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent())
        )
        // Uses the first PasswordAccessibilityText in the list; if there is none, the labels stay
        // unchanged.
        observeNonNull(getSecondaryViewModel(accessibilityViewModel).translations, viewLifecycleOwner) { items ->
            items.firstOrNull { it is PasswordAccessibilityText }
                ?.let {
                    applyButtonTexts(it as PasswordAccessibilityText)
                }
        }
        getSecondaryViewModel(accessibilityViewModel).translate(accessibilityBuilder)

        val layoutBuilder = AccessibilityLayoutText().toBuilder()
        val layout = binding.root
        val layoutViewModel = lazy(
            FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent())
        )
        // Same pattern as above, for the layout-level accessibility text applied to the root view.
        observeNonNull(getSecondaryViewModel(layoutViewModel).translations, viewLifecycleOwner) { items ->
            items.firstOrNull { it is AccessibilityLayoutText }
                ?.let {
                    layout.setButtonText(it as AccessibilityLayoutText)
                }
        }
        getSecondaryViewModel(layoutViewModel).translate(layoutBuilder)

        // Keep the soft keyboard hidden when the screen opens
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Runs before the rest of the setup. If the flag leads to navigation, the remaining setup
        // still runs on this view.
        navigateIfFlagSet()
        setupInsets()
        setupBackHandler()
        initObservers()
        setupClickListeners()
        // Called before prefillFields, so the view model is initialised before the simulated click
        // reaches onPasswordChanged.
        passwordViewModel.init()
        // Must stay last: the prefill click needs the listeners from setupClickListeners and the
        // errors observer from initObservers.
        prefillFields()
    }

    private fun applyButtonTexts(text: PasswordAccessibilityText) {
        binding.inputContainer.contentDescription = text.passwordGroup
        binding.loginPasswordLoginButton.setAccessibilityLabel(text.passwordButton)
        binding.loginPasswordMagicLinkButton.setAccessibilityLabel(text.passwordlessButton)
        binding.loginPasswordForgotPassword.setAccessibilityLabel(text.forgotPassword)
    }

    /**
     * A null status or one with isValid false shows errors?.input on the field, which is null when
     * the status is null. A valid status marks the field complete and logs in with the nav-arg
     * email. The password is read again from the field, not taken from the status.
     */
    private fun applyErrors(errors: InputFormErrorStatus?) {
        if (errors?.isValid == true) {
            binding.loginPasswordPasswordInputLayout.markComplete()
            loginViewModel.onLoginWithEmailPassword(navArgs.email, binding.inputField.text.toString())
        } else {
            binding.loginPasswordPasswordInputLayout.setError(errors?.input)
        }
    }

    private fun prefillFields() {
        // The email is set again on every view creation, so it is restored after a rebuild.
        binding.editText.setText(navArgs.email)
        // With a password argument, the first view creation fills the field and submits it. When
        // the view is rebuilt, passwordPrefilled is already true, so it is not submitted again.
        navArgs.password?.takeIf { !passwordPrefilled }?.let {
            passwordPrefilled = true
            binding.inputField.setText(it)
            binding.loginPasswordLoginButton.callOnClick()
        }
    }

    private fun setDisplay(display: PasswordDisplay) {
        binding.errorText.setText(display.errorText)
        binding.loginPasswordPasswordInputLayout.setHint(display.inputHint)
        binding.loginPasswordForgotPassword.setText(display.subtitle)
        binding.loginPasswordLoginButton.setText(display.primaryButtonText)
        binding.loginPasswordMagicLinkButton.setText(display.secondaryButtonText)
        binding.helperText.setText(display.helperText)
    }

    private fun navigateIfFlagSet() {
        // Redirects to the magic link screen once, passing true as the second argument. Coming
        // back to this screen later does not redirect again.
        if (navArgs.autoMagicLink && !magicLinkOpened) {
            magicLinkOpened = true
            findNavController().safeNavigate(
                LoginPasswordFragmentDirections.actionToLoginMagicLink(navArgs.email, true)
            )
        }
    }

    private fun setupInsets() {
        // Pads the container by the top and bottom system window insets so content stays clear of
        // the status and navigation bars.
        binding.container.setInsetsListener { view, insets, _, _ ->
            view.updatePadding(
                top = insets.systemWindowInsetTop,
                bottom = insets.systemWindowInsetBottom,
            )
        }
    }

    private fun handleLoginDisplay(display: LoginDisplay) {
        // Error goes to the secondary action. Loading and success both go to the primary action
        // after clearing the full-screen error. They differ in login type: EXISTING_ACCOUNT for
        // loading, NEW_ACCOUNT for success.
        when(display) {
            LoginDisplay.LoginStateError -> {
                loginViewModel.clearFullscreenError()
                binding.loginPasswordPasswordInputLayout.markComplete()
                findNavController().safeNavigate(
                    LoginPasswordFragmentDirections.toSecondaryAction()
                )
            }
            LoginDisplay.LoginStateLoading -> {
                loginViewModel.clearFullscreenError()
                loginViewModel.setLoginType(LoginType.EXISTING_ACCOUNT)
                findNavController().safeNavigate(
                    LoginPasswordFragmentDirections.toPrimaryAction()
                )
            }
            LoginDisplay.LoginStateSuccess -> {
                loginViewModel.clearFullscreenError()
                loginViewModel.setLoginType(LoginType.NEW_ACCOUNT)
                findNavController().safeNavigate(
                    LoginPasswordFragmentDirections.toPrimaryAction()
                )
            }
        }
    }

    /**
     * Does not log in directly. It hands the text to passwordViewModel, whose errors result later
     * reaches applyErrors, which may start the login.
     */
    private fun onLoginClick(view: View) {
        passwordViewModel.onPasswordChanged(binding.inputField.text.toString())
        hideKeyboard()
    }

    private fun onMagicLinkClick(view: View) {
        loginViewModel.setLoginType(LoginType.MAGIC_LINK)
        findNavController().safeNavigate(
            LoginPasswordFragmentDirections.actionToLoginMagicLink(navArgs.email)
        )
    }

    /**
     * Goes to the same magic link destination as onMagicLinkClick. The two differ only in the
     * login type set beforehand, FORGOT_PASSWORD here.
     */
    private fun onForgotPasswordClick(view: View) {
        loginViewModel.setLoginType(LoginType.FORGOT_PASSWORD)
        findNavController().safeNavigate(
            LoginPasswordFragmentDirections.actionToLoginMagicLink(navArgs.email)
        )
    }

    /**
     * Nothing in this fragment hides the label again once a message has been shown.
     */
    private fun showError(error: String) {
        binding.loginPasswordError.text = error
        binding.loginPasswordError.isVisible = true
    }

    private fun initObservers() {
        observeNonNull(passwordViewModel.display, viewLifecycleOwner, ::setDisplay)
        observeNonNull(
            loginViewModel.errorMessage,
            viewLifecycleOwner,
            ::showError,
        )
        // On lockout the root's button is hidden and the overlay is given the display. Closing the
        // overlay hides it and calls selectButton(false) on the root. The primary button navigates
        // to the magic link screen and then sets RESET_PASSWORD.
        observeNonNull(
            loginViewModel.lockout,
            viewLifecycleOwner,
        ) { display: CMFullScreenErrorDisplay ->
            binding.root.hideButton()
            binding.loginPasswordFullscreenError.onCloseButtonClicked = {
                binding.loginPasswordFullscreenError.isVisible = false
                binding.root.selectButton(false)
            }
            binding.loginPasswordFullscreenError.setCustomErrorDisplay(display)
            binding.loginPasswordFullscreenError.onPrimaryButtonClicked = {
                findNavController().safeNavigate(
                    LoginPasswordFragmentDirections.actionToLoginMagicLink(navArgs.email)
                )
                loginViewModel.setLoginType(LoginType.RESET_PASSWORD)
            }
        }
        // The loading state turns the login button's loading indicator on and off.
        observeNonNull(
            loginViewModel.loading,
            viewLifecycleOwner,
            binding.loginPasswordLoginButton::setLoading,
        )
        // The full-screen state is mapped to navigation by handleLoginDisplay.
        observeNonNull(loginViewModel.fullscreenError, viewLifecycleOwner, ::handleLoginDisplay)

        // Password validation results feed applyErrors, which is the only place here that starts
        // the email and password login.
        observeNonNull(passwordViewModel.errors, viewLifecycleOwner, ::applyErrors)
    }

    private fun setupClickListeners() {
        binding.loginPasswordLoginButton.setOnClickListener(::onLoginClick)
        binding.loginPasswordMagicLinkButton.setOnClickListener(::onMagicLinkClick)
        binding.loginPasswordForgotPassword.setOnClickListener(::onForgotPasswordClick)
    }

    private fun setupBackHandler() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // System back and the on-screen back button both go through onBackClick.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                onBackClick()
            }
        binding.backButtonRoot.onBackPressed = { onBackClick() }
    }

    private fun onBackClick() {
        findNavController().popBackStackFragment(this)
    }

    private fun hideKeyboard() {
        // The safe cast leaves imm null when the fragment has no context, and then nothing
        // happens. The keyboard is hidden only if some view in the activity has focus, and that
        // view then loses focus.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            val currentFocusedView = requireActivity().currentFocus
            currentFocusedView?.let {
                imm.hideSoftInputFromWindow(it.windowToken, 0)
                it.clearFocus()
            }
        }
    }
}
