/*
 * Requests a magic link for the email passed in the navigation args once the shared login view
 * model reports a login type, then fills the screen and the code dialog with the texts and
 * accessibility labels that come back. Three view models work together: a fragment-scoped one that
 * requests and resends the link, an activity-scoped one that supplies the login type, and another
 * activity-scoped one that checks a code typed into the dialog. When the code succeeds, the dialog
 * is dismissed and the back stack is popped to the login destination. The binding exists only
 * between onCreateView and onDestroyView, so every helper that reads it must run inside that
 * window.
 */
package com.ralretia.app.presentation.ui.login.magic_link

import app.accessibility3.AccessibilityLayoutText
import app.accessibility3.toBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.login.LoginViewModel
import app.login.model.LoginMagicLinkSuccessDisplay
import app.ui.binding.LoadingRefreshBinding
import app.di5.PresentationComponentProvider
import extensions.applyWindowInsets as applyWindowInsetsListener
import extensions.observeNonNull
import extensions.observeNullable
import app.ui.extensions.setAccessibilityLabel
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getPrimaryViewModel
import viewmodel.getSecondaryViewModel
import app.logger.Logger as Logger2
import login.display.LoginAction
import app.calendar.ResetPasswordNavigator
import app.errors.ErrorCodes
import sessioncode.ui.LoginMagicLinkFragmentArgs
import sessioncode.ui.LoginMagicLinkViewModel
import sessioncode.ui.SessionCodeDialog
import sessioncode.ui.SubmitMagicLinkCodeViewModel
import app.snackbar.CMSnackbar
import app.snackbar.Emoji

class LoginMagicLinkFragment : Fragment() {

    // The component is taken when the fragment is created; the view model itself is created on first use.
    private val magicLinkViewModel: LoginMagicLinkViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.loginMagicLinkViewModel() as T
                }
            }).get(LoginMagicLinkViewModel::class.java)
        }
    }
    /**
     * Scoped to the activity, not the fragment, so this fragment reads the same instance that
     * anything else scoped to the activity uses.
     */
    private val loginViewModel: LoginViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.loginViewModel() as T
                }
            }).get(LoginViewModel::class.java)
        }
    }
    /**
     * Also activity-scoped, so its success and error values outlive this fragment's view.
     */
    private val codeViewModel: SubmitMagicLinkCodeViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.submitMagicLinkCodeViewModel() as T
                }
            }).get(SubmitMagicLinkCodeViewModel::class.java)
        }
    }

    private val helpDialog: ResetPasswordNavigator by lazy {
        PresentationComponentProvider.getPresentationComponent().resetPasswordNavigator()
    }
    /**
     * The dialog passes the typed code straight to codeViewModel.submitCode. It is built on first
     * use and needs a context, so it must not be touched before the fragment is attached.
     */
    private val loadingDialog: SessionCodeDialog by lazy {
        SessionCodeDialog(requireContext(), codeViewModel::submitCode)
    }

    private val args: LoginMagicLinkFragmentArgs by navArgs()

    private var binding: LoadingRefreshBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private fun getBinding(): LoadingRefreshBinding {
        return binding!!
    }

    private fun onLoadingClick(view: View) {
        loadingDialog.show()
    }

    private fun onResendClick(view: View) {
        magicLinkViewModel.resendMagicLink()
    }
    private fun onHelpClick(view: View) {
        helpDialog.openMailApp(requireActivity())
    }

    /**
     * The dialog is dismissed before navigating. Popping with inclusive false leaves the login
     * destination itself on top.
     */
    private fun navigateToNext() {
        loadingDialog.dismiss()
        findNavController().popBackStack(ErrorCodes.loginDestination, false)
    }

    /**
     * With autoMagicLink the fragment tries to jump back to the login destination; the empty
     * branch is reached when that pop succeeds, because the pop already ran inside the condition.
     * If the flag is false, or that destination is not on the back stack, it falls back to a
     * single pop.
     */
    private fun onBackClick() {
        when {
            args.autoMagicLink && findNavController().popBackStack(
                ErrorCodes.loginDestination,
                false
            ) -> {
            }
            else -> {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * A null display hides the group and the primary button but still makes the secondary button
     * VISIBLE, since both displayType checks are false. For example, a display with
     * FORGOT_PASSWORD shows the group and the primary button and hides the secondary button.
     */
    private fun onSuccess(display: LoginMagicLinkSuccessDisplay?) {
        val enabled = display != null
        getBinding().apply {
            display?.let {
                messageText.text = it.title
                subtitleText.text = it.successInfoboxTitle
                secondaryButton.text = it.enterCodeButton
                primaryButton.text = it.openMailButton
                refreshButton.text = it.resendButton
                // The title shows the email from the navigation args, not a value from the
                // display.
                titleText.text = args.email
                loadingDialog.showContent(it)
            }
            display?.accessibilityDisplay?.run {
                subtitleText.contentDescription = cardHeader
                refreshButton.setAccessibilityLabel(resendButton)
                primaryButton.setAccessibilityLabel(gotoEmail)
                secondaryButton.setAccessibilityLabel(enterCode)
                loadingDialog.setButtonDescription(this)
            }

            group.visibility = if (enabled) View.VISIBLE else View.GONE
            secondaryButton.visibility =
                if (display?.displayType === LoginAction.FORGOT_PASSWORD || display?.displayType === LoginAction.RESET_PASSWORD) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            primaryButton.visibility = if (enabled) View.VISIBLE else View.GONE

            // The cooldown starts only when hideResendButton is true; false or a null display
            // leaves the refresh button unchanged.
            if (display?.hideResendButton == true) {
                refreshButton.startCooldown()
            }
        }
    }

    private fun setFullLoading(loading: Boolean) {
        getBinding().loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun applyInsets() {
        // Keeps the existing left and right padding and replaces the top and bottom padding with
        // the system window insets.
        getBinding().constraintLayout.applyWindowInsetsListener { v, insets, _, _ ->
            v.setPadding(v.paddingLeft, insets.systemWindowInsetTop, v.paddingRight, insets.systemWindowInsetBottom)
        }
    }

    private fun setLoading(loading: Boolean) {
        getBinding().refreshButton.setLoading(loading)
    }

    /**
     * If the fragment is no longer attached to an activity, the message is dropped.
     */
    private fun showError(error: String) {
        activity?.run {
            CMSnackbar.make(this, error, Emoji.ERROR).show()
        }
    }

    private fun initListeners() {
        // Tied to the view lifecycle owner, so the callback is removed with the view; it is
        // registered in the disabled state.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            onBackClick()
        }
        getBinding().rootView.onBackPressed = {
            onBackClick()
        }
        getBinding().primaryButton.setOnClickListener(::onHelpClick)
        getBinding().secondaryButton.setOnClickListener(::onLoadingClick)
        getBinding().refreshButton.setOnClickListener(::onResendClick)
    }

    private fun initObservers() {
        // The names do not match the roles: failed drives the full-screen loading view, and email
        // carries the error text that is shown as a snackbar.
        observeNonNull(magicLinkViewModel.loading, viewLifecycleOwner, ::setLoading)
        observeNonNull(magicLinkViewModel.failed, viewLifecycleOwner, ::setFullLoading)
        observeNonNull(magicLinkViewModel.email, viewLifecycleOwner, ::showError)

        observeNullable(magicLinkViewModel.display, viewLifecycleOwner, ::onSuccess)

        observeNonNull(codeViewModel.success, viewLifecycleOwner) {
            navigateToNext()
        }
        // Each codeError value is passed to the dialog as it is, nulls included.
        observeNullable(codeViewModel.codeError, viewLifecycleOwner, loadingDialog::showError)
        // Each emitted login type starts a new magic link request for the email in the args.
        observeNonNull(loginViewModel.loginType, viewLifecycleOwner) {
            Logger2.log("magic link requested! ${it.name}")
            magicLinkViewModel.requestMagicLink(args.email, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = LoadingRefreshBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        // Dismissed while the view still exists, so the dialog is not left showing over a screen
        // that is gone.
        loadingDialog.dismiss()
        super.onDestroyView()
        // Cleared after super, so any getBinding call from here on fails.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either carousel may be null, which is why each one is updated through a safe call.
        val components = listOf(
            getBinding().refreshButton.carousel,
            getBinding().loadingView.carousel
        )
        val localizationViewModel = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )
        // The observer is registered before translate is called, so the reply to that request
        // reaches it.
        observeNonNull(
            getSecondaryViewModel(localizationViewModel).translations,
            viewLifecycleOwner
        ) { result ->
            result.forEach {
                // Only Text results are used, and the same text list goes to both carousels; other
                // result types are ignored.
                when (it) {
                    is CMTextCarousel.Text -> components.forEach { carousel ->
                        carousel?.setText(it.texts)
                    }
                    else -> Unit
                }
            }
        }
        getSecondaryViewModel(localizationViewModel).translate(
            toAsyncBuilder(
                CMTextCarousel.Text()
            )
        )

        val accessibilityText = AccessibilityLayoutText().toBuilder()
        val layout = getBinding().rootView
        val accessibilityViewModel = lazy(
            FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent())
        )
        observeNonNull(
            getPrimaryViewModel(accessibilityViewModel).translations,
            viewLifecycleOwner
        ) {
            // Uses the first AccessibilityLayoutText in the results and does nothing if there is
            // none.
            val result =
                it.firstOrNull { result -> result is AccessibilityLayoutText } as? AccessibilityLayoutText
                    ?: return@observeNonNull
            layout.setButtonText(result)
        }
        getPrimaryViewModel(accessibilityViewModel).translate(accessibilityText)

        // These run last, once the binding exists. initObservers also starts the magic link
        // request as soon as a login type is available.
        initListeners()
        applyInsets()
        initObservers()
    }
}
