/*
 * Shows a web page inside the WebViewBinding layout. onCreateView inflates and keeps the binding,
 * onViewCreated wires the web view's clients and the bottom navigation, and onDestroyView drops
 * the binding. The clients' listeners forward auth requests, loading, errors, history changes and
 * progress to small function objects built from this fragment or its binding. Every method that
 * touches the views first checks binding, so calls that arrive after the view is gone do nothing.
 * Subclasses open a page with loadUrl and may override the open hooks.
 */
package webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.dialog.DialogType
import app.viewbinding.WebViewBinding
import app.webview.PageWebViewClient
import app.webview.ProgressWebChromeClient
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel

/**
 * A screen that shows one web page in the web view layout: a progress bar while the page loads,
 * back and forward buttons below it, and a full-screen error when the page fails.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access checks it.
     */
    protected var binding: WebViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val viewBinding = WebViewBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        // The back and forward objects hold the binding, and the rest hold this fragment.
        val authRequest = AuthRequestFunction(this)
        val loadingState = LoadingStateFunction(this)
        val webError = WebErrorFunction(this)
        val navButtons = UpdateNavButtonsFunction(this)
        val progress = ProgressFunction(this)
        val goBack = GoBackFunction(viewBinding)
        val goForward = GoForwardFunction(viewBinding)
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.webViewClient = PageWebViewClient().apply {
            setHttpAuthListener { handler -> authRequest.invoke(handler) }
            setLoadingListener { loading -> loadingState.invoke(loading) }
            // An error that arrives without a request is ignored.
            setErrorListener { request, description, errorCode ->
                if (request != null) webError.invoke(request, description, errorCode)
            }
            // A change to the history can change what back and forward allow, so the arrows are
            // set again.
            setVisitedHistoryListener { navButtons.invoke() }
        }
        viewBinding.webView.webChromeClient = ProgressWebChromeClient().apply {
            setProgressListener { value -> progress.invoke(value) }
        }
        viewBinding.bottomNavigation.backButtonClicked = { goBack.invoke() }
        viewBinding.bottomNavigation.forwardButtonClicked = { goForward.invoke() }
        viewBinding.bottomNavigation.reloadButtonClicked = { viewBinding.webView.reload() }
        // Goes through the activity's back dispatcher, so it acts like a system back press; with
        // no activity attached, nothing happens.
        viewBinding.closeButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // Sets the arrows once for the empty history, before any page has loaded.
        updateNavButtons()
        bindErrorAndLoading(viewBinding.errorView, viewBinding.loadingView.carousel)
    }

    override fun onDestroyView() {
        // Cleared so that the fragment does not hold the destroyed view tree; later web view
        // callbacks then find null and return.
        binding = null
        super.onDestroyView()
    }

    /** Fills the texts of the error and loading views; a screen that has texts for them overrides this. */
    open fun bindErrorAndLoading(error: CMFullScreenError?, loading: CMTextCarousel?) = Unit

    fun loadUrl(url: String) {
        // Clears an earlier error first, so a retry does not leave the error screen over the new
        // page.
        binding?.errorView?.setError(null)
        binding?.webView?.loadUrl(url)
    }

    /** Answers the page's HTTP authentication; without credentials the request is cancelled. */
    open fun onAuthRequest(handler: HttpAuthHandler?) {
        // With no credentials to give, the request is cancelled rather than left pending.
        handler?.cancel()
    }

    open fun isLoading(loading: Boolean) {
        binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        // The history is settled once loading ends, so the arrows are refreshed then.
        if (!loading) updateNavButtons()
    }

    fun updateProgress(progress: Int) {
        binding?.progressBar?.progress = progress
    }

    fun updateNavButtons() {
        val viewBinding = binding ?: return
        // Each arrow is enabled exactly when the web view can move in that direction.
        viewBinding.bottomNavigation.setBackArrowEnabled(viewBinding.webView.canGoBack())
        viewBinding.bottomNavigation.setForwardArrowEnabled(viewBinding.webView.canGoForward())
    }

    /** Shows the full-screen error when the page itself (not one of its resources) fails. */
    open fun onError(request: WebResourceRequest, description: String, errorCode: Int) {
        // A failing image or script returns here and leaves the page shown.
        if (!request.isForMainFrame) return
        // For example, ERROR_HOST_LOOKUP gives ProgressDialogType, ERROR_TIMEOUT gives
        // FailedDialogType, and any other code falls to DismissedDialogType.
        val error = when (errorCode) {
            WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_CONNECT -> DialogType.ProgressDialogType
            WebViewClient.ERROR_TIMEOUT -> DialogType.FailedDialogType
            else -> DialogType.DismissedDialogType
        }
        // The page has stopped loading, so the progress bar is hidden before the error is shown.
        binding?.progressBar?.visibility = View.GONE
        binding?.errorView?.setError(error)
    }
}
