/*
 * Drives the login screen: it binds the inflated form, translates its labels and accessibility
 * texts, and forwards button clicks, email edits and navigation arguments to activity-scoped view
 * models. Those view models report loading, errors, notices, stored email, validation and
 * navigation targets through LiveData, and the observers here turn each report into view updates,
 * snackbars or navigation. State moves one way: the view reports input to LoginViewModel and
 * redraws only from what it observes. Set-up in onViewCreated is ordered, so the state reset comes
 * before the observers attach and the navigation arguments are handled last.
 */
package com.ralretia.app.presentation.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.async.DataSourceLoader
import social.auth.SocialPlatform
import databinding.FormBinding
import app.di5.PresentationComponentProvider
import app.dialog.FullScreenErrorDialog
import extensions.applyWindowInsets
import extensions.bind
import extensions.observeNonNull
import extensions.observeNullable
import extensions.safeNavigate
import app.ui.extensions.setAccessibilityLabel
import app.state.FlagViewModel
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import login.LoginFragmentArgs
import login.LoginRecentTorbeRoOrderViewModel as LoginRecentOrderViewModel
import app.login.accessibility.LoginAccessibilityText
import app.login.accessibility.LoginText
import app.login.accessibility.asAccessibilityTextBuilder
import app.login.accessibility.toEditable as asAsyncBuilder
import sessioncode.ui.SubmitMagicLinkCodeViewModel
import app.snackbar.CMActionSnackbar
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.snackbar.Priority
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import app.ui.error.CustomErrorDisplay
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder as asCarouselBuilder
import com.ralretia.app.presentation.ui.completeRegisterprofile.CompleteRegisterViewModel
import app.login.model.InputFormErrorStatus
import login.display.LoginAction
import login.display.LoginState as LoginDisplay
import login.display.LoginOptionDisplay
import login.display.LoginRecentTorbeRoOrderDisplay

class LoginFragment : Fragment() {
	/**
	 * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views that
	 * are no longer shown.
	 */
	private var binding: FormBinding? = null
	private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
	/**
	 * Each view model here is scoped to the host activity, so it outlives this view and is shared
	 * with other fragments of that activity; the factory runs only when the activity has no
	 * instance yet.
	 */
	private val loginViewModel: LoginViewModel by lazy {
		ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				return presentationComponent.loginViewModel() as T
			}
		}).get(LoginViewModel::class.java)
	}
	private val flagViewModel: FlagViewModel by lazy {
		ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				return presentationComponent.flagViewModel() as T
			}
		}).get(FlagViewModel::class.java)
	}
	private val completeProfileViewModel: CompleteRegisterViewModel by lazy {
		ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				return presentationComponent.completeRegisterViewModel() as T
			}
		}).get(CompleteRegisterViewModel::class.java)
	}
	private val magicLinkViewModel: SubmitMagicLinkCodeViewModel by lazy {
		ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				return presentationComponent.submitMagicLinkCodeViewModel() as T
			}
		}).get(SubmitMagicLinkCodeViewModel::class.java)
	}
	private val socialLoginViewModel: LoginRecentOrderViewModel by lazy {
		ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				return presentationComponent.loginRecentOrderViewModel() as T
			}

		}).get(LoginRecentOrderViewModel::class.java)
	}
	private val navArgs: LoginFragmentArgs by navArgs()
	private var loginTextState: LoginText? = null
	/**
	 * Throws NullPointerException outside the span from onCreateView to onDestroyView, so only
	 * view callbacks and LiveData observers bound to viewLifecycleOwner may use it.
	 */
	private val requireBinding: FormBinding
	    get() = binding!!

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FormBinding.inflate(inflater, container, false)

		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// May be null, in which case the form is not added to the translation request and
		// loginTextState stays null.
		val loginText = LoginText().asAsyncBuilder()
		val carousels = arrayOf(requireBinding.loginLoginButton.getCarousel())
		val localizationViewModel by lazy(FragmentViewModelInitializerAlt(this, presentationComponent))
		// Translated results come back as one mixed list and are sorted by type; full-screen error
		// and snackbar texts are accepted but ignored.
		localizationViewModel.results.observeNonNull(viewLifecycleOwner) {
			it.forEach { item ->
				when (item) {
					is LoginText -> storeText(item)
					is CMTextCarousel.Text -> carousels.forEach { carousel -> carousel?.setText(item.texts) }
					is CMFullScreenError.CMFullScreenErrorContent -> {}
					is CMSnackbar.TextData -> {}
				}
			}
		}
		val loaders = ArrayList<DataSourceLoader<*>>()
		if (loginText != null) {
			loaders.add(loginText)
		}
		// The carousel loader is always requested, so even with no form loader the login button
		// carousel still gets its texts.
		loaders.add(CMTextCarousel.Text().asCarouselBuilder())
		localizationViewModel.translate(*loaders.toTypedArray())


		val accessibilityText = LoginAccessibilityText().asAccessibilityTextBuilder()
		val accessibilityViewModel by lazy(FragmentViewModelInitializer(this, presentationComponent))
		// Only the first LoginAccessibilityText in a result is applied; a result without one
		// leaves the descriptions unchanged.
		accessibilityViewModel.translations.observeNonNull(viewLifecycleOwner) { texts ->
			texts.filterIsInstance<LoginAccessibilityText>().firstOrNull()?.let { applyLoginTexts(it) }
		}
		accessibilityViewModel.translate(accessibilityText)
		// Uses the fragment's lifecycle, not the view's; LifecycleRegistry ignores a repeated add
		// of the same observer, so recreating the view does not register it twice.
		lifecycle.addObserver(socialLoginViewModel)
		// Runs before initObservers because LiveData hands its latest value to each new observer,
		// so the observers first see whatever state resetState leaves.
		loginViewModel.resetState()
		initListeners()
		bindLoadingBanner()
		initObservers()
		flagViewModel.enable()

		// Navigation arguments are handled after the observers are registered, so any state these
		// calls post reaches this view.
		navArgs.magicLinkCode?.let(loginViewModel::onMagicLinkCode)
		navArgs.emailVerificationResult?.let {
			loginViewModel.onResultReceived(it, navArgs.emailVerificationMessage)
		}
	}

	private fun applyLoginTexts(text: LoginAccessibilityText) {
		with (requireBinding) {
			subtitleText.contentDescription = text.title
			loginLoginButton.setAccessibilityLabel(text.button)
			googleButton.contentDescription = text.socialGoogle
			appleButton.contentDescription = text.socialApple
			oktaButton.contentDescription = text.socialEmployee
		}
	}

	/**
	 * A null status takes the else branch and passes null to setError; a non-null but invalid
	 * status passes its input text as the error.
	 */
	private fun applyErrors(errors: InputFormErrorStatus?) {
		if (errors != null && errors.isValid) {
			requireBinding.loginEmailInputLayout.markComplete()
		} else {
			requireBinding.loginEmailInputLayout.setError(errors?.input)
		}
	}

	private fun applyFormText(text: LoginText) {
		with(requireBinding) {
			subtitleText.text = text.title
			loginLoginButton.text = text.loginButton
			titleText.text = text.socialLogin
			loginEmailInputLayout.hint = text.emailHint
		}
	}

	/**
	 * Each state leaves this screen. The error state first clears the fullscreen error and opens
	 * the fallback login. Loading and success both open recovery, and success first records
	 * NEW_ACCOUNT as the login type.
	 */
	private fun handleLoginDisplay(display: LoginDisplay) {
		when (display) {
			LoginDisplay.LoginStateError -> {
				loginViewModel.clearFullscreenError()
				val direction = LoginFragmentDirections.actionToFallbackLogin()
				findNavController().safeNavigate(direction)
			}
			LoginDisplay.LoginStateLoading -> {
				val direction = LoginFragmentDirections.actionToRecovery()
				findNavController().safeNavigate(direction)
			}
			LoginDisplay.LoginStateSuccess -> {
				loginViewModel.setLoginType(LoginAction.NEW_ACCOUNT)
				val direction = LoginFragmentDirections.actionToRecovery()
				findNavController().safeNavigate(direction)
			}
		}
	}

	private fun navigate(directions: NavDirections) {
		findNavController().safeNavigate(directions)
	}

	/**
	 * A null email empties the field. Otherwise the field is rewritten only when its text differs,
	 * so a value that merely echoes what the field already reported does not replace the text the
	 * user is editing.
	 */
	private fun onEmail(email: String?) {
		if (email != null) {
			with (requireBinding.loginEmailField) {
				if (text.toString() != email) {
					setText(email)
				}
			}
		} else {
			with (requireBinding.loginEmailField) {
				text?.clear()
			}
		}
	}

	/**
	 * Keeps the last translated texts so the recent-order banner can later switch the subtitle
	 * between its title and subtitle strings.
	 */
	private fun storeText(text: LoginText) {
		loginTextState = text
		applyFormText(text)
	}

	private fun bindLoadingBanner() {
		// keeps the content clear of the system bars at the top and bottom
		requireBinding.contentLayout.applyWindowInsets { view, insets, _, _ ->
			view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, insets.systemWindowInsetBottom)
		}
	}

	/**
	 * The button's own loading state and the whiteout overlay always switch together.
	 */
	private fun setLoading(isLoading: Boolean) {
		with(requireBinding.loginLoginButton) {
			setLoading(isLoading)
		}
		requireBinding.loginLoadingWhiteout.isVisible = isLoading
	}

	/**
	 * Reads loginTextState, so if the banner state comes before the translations, the subtitle
	 * text is set to null. A non-null display shows the banner with its texts; null hides it and
	 * restores the title as subtitle.
	 */
	private fun setRecentOrderBannerDisplay(text: LoginRecentTorbeRoOrderDisplay?) {
		if (text != null) {
			requireBinding.subtitleText.text = loginTextState?.subtitle
			requireBinding.loginRecentTorbeRo.isVisible = true
			requireBinding.loginRecentTorbeRo.setEmoji(Emoji.COCKTAIL)
			requireBinding.loginRecentTorbeRo.setTitleAndSubtitle(text.title, text.description)
		} else {
			requireBinding.subtitleText.text = loginTextState?.title
			requireBinding.loginRecentTorbeRo.isVisible = false
		}
	}

	private fun showError(message: String) {
		// Does nothing when the fragment is not attached to an activity; showSuccess follows the
		// same rule.
		activity?.let {
			CMSnackbar.make(it, message, Emoji.ERROR).show()
		}
	}

	private fun showFullError(error: CustomErrorDisplay) {
		FullScreenErrorDialog(requireActivity(), error)
	}

	/**
	 * The primary action continues with the email and password carried by the option, passing
	 * false. The secondary action starts over with the same email as a new one.
	 */
	private fun showLoginMethodToast(option: LoginOptionDisplay) {
		val snackbar = CMActionSnackbar.create(
			parent = requireBinding.root,
			text = option.message,
			textPrimaryButton = option.login,
			textSecondaryButton = option.register,
			emoji = Emoji.ERROR,
			urgency = Priority.Low
		)
		snackbar.setPrimaryAction {
			loginViewModel.continueWithEmail(option.email, option.password, false)
		}
		snackbar.setSecondaryAction {
			loginViewModel.continueWithNewEmail(option.email)
		}
		snackbar.show()
	}

	private fun showSuccess(message: String) {
		activity?.let {
			CMSnackbar.make(it, message, Emoji.CELEBRATION).show()
		}
	}

	private fun initListeners() {
		with (requireBinding) {
			loginLoginButton.setOnClickListener {
				// A missing email is sent as an empty string. A blank password, for example "   ",
				// becomes null, so the view model receives no password rather than whitespace.
				val email = loginEmailField.text?.toString().orEmpty()
				val password = textField.text.toString().takeIf { it.isNotBlank() }
				loginViewModel.onLoginClicked(email, password)
			}
			googleButton.setOnClickListener {
				loginViewModel.onRenlaTroClicked(SocialPlatform.GOOGLE)
			}
			appleButton.setOnClickListener { loginViewModel.onRenlaTroClicked(SocialPlatform.APPLE) }
			oktaButton.setOnClickListener {
				loginViewModel.onRenlaTroClicked(SocialPlatform.OKTA)
			}
			loginRecentTorbeRo.setOnClickListener { socialLoginViewModel.navigateMostRecentOrder() }
			// Every edit is reported, with null text reported as an empty string.
			loginEmailField.bind { loginViewModel.onEmailChanged(it?.toString().orEmpty()) }
		}
	}

	private fun initObservers() {
		loginViewModel.loading.observeNonNull(viewLifecycleOwner) {
			setLoading(it)
		}
		loginViewModel.fullscreenError.observeNonNull(viewLifecycleOwner) {
			handleLoginDisplay(it)
		}
		loginViewModel.errorMessage.observeNonNull(viewLifecycleOwner) {
			showError(it)
		}
		loginViewModel.notice.observeNonNull(viewLifecycleOwner) {
			showSuccess(it)
		}
		loginViewModel.lockout.observeNonNull(viewLifecycleOwner) {
			showFullError(it)
		}
		// Relays form and magic-link results from the other shared view models into
		// LoginViewModel, which then decides what this screen shows.
		completeProfileViewModel.invalidForm.observeNonNull(viewLifecycleOwner) {
			loginViewModel.onFormSubmitted(it)
		}
		magicLinkViewModel.code.observeNonNull(viewLifecycleOwner) {
			loginViewModel.onMagicLinkCode(it)
		}
		socialLoginViewModel.state.observeNullable(viewLifecycleOwner) { setRecentOrderBannerDisplay(it) }
		socialLoginViewModel.navigationIntent.observeNonNull(viewLifecycleOwner) { startActivity(it) }
		loginViewModel.emailValidation.observeNullable(viewLifecycleOwner) { applyErrors(it) }
		loginViewModel.email.observeNullable(viewLifecycleOwner) { onEmail(it) }
		// Clears the field first and then reports its now-empty text, so the view model's email
		// matches the field before navigating away.
		loginViewModel.form.observeNonNull(viewLifecycleOwner) {
			requireBinding.loginEmailField.text?.clear()
			loginViewModel.onEmailChanged(requireBinding.loginEmailField.text.toString())
			navigate(it)
		}
		loginViewModel.loginOption.observeNonNull(viewLifecycleOwner) { showLoginMethodToast(it) }
	}
}
