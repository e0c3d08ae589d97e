/*
 * Runs a screen that asks for a password-reset email for the current profile and then switches to
 * a check-your-inbox state. Two activity-scoped view models are built lazily from the presentation
 * component. Profile updates from one are passed to the reset view model, whose loading, result
 * and error streams drive the views. setDisplay picks which buttons show from the isSent flag. All
 * wiring happens in onViewCreated, after onCreateView has set the binding.
 */
package com.ralretia.app.presentation.ui.profile.checkmail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.checkmail.ResetPasswordViewModel
import app.ui.binding.ErrorScreenBinding2 as ErrorScreenBinding
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.checkmail.display.ResetPasswordDisplay
import extensions.navigateUpFrom
import app.ui.extensions.observeNonNull
import extensions.applyInsetsPadding as setInsetsPaddingListener
import profile.show.ProfileViewModel
import app.di5.PresentationComponentProvider

/**
 * Fragment that lets the user request a password-reset email for the
 * signed-in profile and nudges them to check their inbox.
 */
class ResetPasswordFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws outside
     * that window; every observer below is tied to viewLifecycleOwner to stay inside it.
     */
    private var _binding: ErrorScreenBinding? = null
    private val binding get() = _binding!!

    // Activity-scoped view models, created through the presentation component
    private val authViewModel: ProfileViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // The provider is keyed on the activity, so fragments of the same activity share one
            // instance. The factory ignores modelClass and always returns
            // component.profileViewModel() through an unchecked cast. Because it is lazy,
            // requireActivity is only called on first access.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.profileViewModel() as T
            }).get(ProfileViewModel::class.java)
        }
    }
    /**
     * Same activity-scoped, lazily created pattern as authViewModel, using the component's
     * resetPasswordViewModel.
     */
    private val resetPasswordViewModel: ResetPasswordViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.resetPasswordViewModel() as T
            }).get(ResetPasswordViewModel::class.java)
        }
    }
    private val resendTimer by lazy { PresentationComponentProvider.getPresentationComponent().analyticsFeature }
    private val navigator by lazy { PresentationComponentProvider.getPresentationComponent().resetPasswordNavigator() }

    private fun onBackClick() {
        navigateUpFrom(findNavController(), this)
    }

    private fun openMailApp() {
        navigator.openMailApp(requireActivity())
    }

    private fun registerBackCallback() {
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack extra callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
        binding.backButtonLayout.onBackPressed = { onBackClick() }
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener { onSendCodeClick() }
        binding.refreshButton.setOnClickListener { onResendClick() }
        binding.secondaryButton.setOnClickListener { onOpenMailClick() }
    }

    private fun onSendCodeClick() {
        // Only the first send calls trackPasswordChange; onResendClick repeats the request without
        // it.
        resendTimer.trackPasswordChange()
        resetPasswordViewModel.resetPassword()
    }

    private fun onResendClick() {
        resetPasswordViewModel.resetPassword()
        // The cooldown starts right after the request is issued, whatever the later result or
        // error.
        binding.refreshButton.startCooldown()
    }

    private fun onOpenMailClick() {
        openMailApp()
    }

    private fun setDisplay(display: ResetPasswordDisplay) {
        binding.titleView.setText(display.title)
        binding.statusView.setText(display.status)
        binding.messageView.setText(display.message)
        // With isSent true, the message, open-mail and refresh views show and the send button
        // hides; with false it is the reverse. isInvisible keeps the refresh button's space in the
        // layout, unlike isVisible, which removes it.
        binding.messageView.isVisible = display.isSent
        binding.detailView.setText(display.detail)
        binding.primaryButton.setText(display.sendButtonText)
        binding.primaryButton.isVisible = !display.isSent
        binding.secondaryButton.setText(display.openMailText)
        binding.secondaryButton.isVisible = display.isSent
        binding.refreshButton.isInvisible = !display.isSent
    }

    private fun applyInsets() {
        binding.contentLayout.setInsetsPaddingListener { view, insets, _, _ ->
            view.updatePadding(top = insets.systemWindowInsetTop, bottom = insets.systemWindowInsetBottom)
        }
    }

    private fun observeViewModel() {
        // Each non-null profile is forwarded to loadProfile, so a profile change reloads the reset
        // state.
        authViewModel.profileLive.observeNonNull(viewLifecycleOwner, resetPasswordViewModel::loadProfile)
        resetPasswordViewModel.loading.observeNonNull(viewLifecycleOwner, binding.refreshButton::setLoading)
        resetPasswordViewModel.result.observeNonNull(viewLifecycleOwner, ::setDisplay)
        resetPasswordViewModel.error.observeNonNull(viewLifecycleOwner, binding.errorView::setError)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ErrorScreenBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not hold views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get loading message loader
        val loader = toAsyncBuilder(CMTextCarousel.Text())
        // Both getPrimaryViewModel calls below use this one lazy, so they reach the same view
        // model.
        val loadingCarousel = lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
        // Show the carousel's loading text on the resend button
        getPrimaryViewModel(loadingCarousel).translations.observeNonNull(viewLifecycleOwner) { msgs ->
            msgs.filterIsInstance<CMTextCarousel.Text>().firstOrNull()?.let {
                // Only the first Text entry in the translations is used; if there is none, the
                // button's loading text stays unchanged.
                binding.refreshButton.setLoadingText(it.asList())
            }
        }
        // The translation is requested after the observer is attached, so the observer above
        // receives the result.
        getPrimaryViewModel(loadingCarousel).translate(loader)
        registerBackCallback()
        observeViewModel()
        bindClickListeners()
        applyInsets()
    }
}
