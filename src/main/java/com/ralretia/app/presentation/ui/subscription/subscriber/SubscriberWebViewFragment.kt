package com.ralretia.app.presentation.ui.subscription.subscriber

import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import auth.AuthCredentialsSource
import com.ralretia.app.presentation.ui.webview.BaseWebViewFragment
import app.di5.PresentationComponentProvider
import extensions.navigateUp
import extensions.observeNonNull
import java.util.Locale
import app.logger.Logger as Logger2
import subscriptionmodel.SubscriptionToast as SubscriptionToastModel
import app.snackbar.CMSnackbar
import app.subscription2.SubscriberViewModel
import app.subscription2.SubscriberWebViewFragmentArgs

class SubscriberWebViewFragment : BaseWebViewFragment() {

    /**
     * Reads the navigation arguments on first access and throws if the fragment was created
     * without an arguments bundle.
     */
    private val argsDelegate = NavArgsLazy(SubscriberWebViewFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val args: SubscriberWebViewFragmentArgs by argsDelegate

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view; the factory
     * ignores modelClass and returns the component's view model.
     */
    private val viewModelDelegate = lazy {
        ViewModelProviders.of(
            requireActivity(),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.subscriberViewModel() as T
                }
            }).get(SubscriberViewModel::class.java)
    }

    private val viewModel by viewModelDelegate

    private val credentialsDelegate = lazy {
        PresentationComponentProvider.getPresentationComponent().authCredentialsSource()
    }

    private val credentials: AuthCredentialsSource by credentialsDelegate

    private fun closeScreen() {
        findNavController().navigateUp(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        viewModel.initVM(args.url)
    }

    /**
     * Answers every challenge with the stored username and password, converted with toString;
     * nothing happens if the handler is null.
     */
    override fun onHttpAuthRequest(handler: HttpAuthHandler?) {
        val username = credentials.username.toString()
        val password = credentials.password.toString()
        handler?.proceed(username, password)
    }

    override fun onReceivedError(request: WebResourceRequest, errorDescription: String, errorCode: Int) {
        val url = request.url.toString()
        // App links are handed to the view model instead of being reported as errors
        if (url.lowercase(Locale.ROOT).startsWith("ralretia://", ignoreCase = true)) {
            handled = true
            viewModel.handleWebAppLinks(request.url)
        }
        else {
            super.onReceivedError(request, errorDescription, errorCode)
        }
    }

    override fun onPageLoaded(url: String) {
        Logger2.log("subscriber webview: $url")
    }

    private fun observeViewModel() {
        viewModel.url.observeNonNull(viewLifecycleOwner, ::loadUrl)
        viewModel.subscriptionState.observeNonNull(viewLifecycleOwner, ::showToast)
        // Any emitted value closes the screen, and the value itself is ignored.
        viewModel.toastTrigger.observeNonNull(viewLifecycleOwner) { closeScreen() }
    }

    private fun showToast(toast: SubscriptionToastModel) {
        // Skipped when the fragment is no longer attached to an activity.
        activity?.let {
            CMSnackbar.make(it, toast.message, toast.emoji).show()
        }
    }
}
