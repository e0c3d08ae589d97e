package com.ralretia.app.presentation.ui.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di5.PresentationComponentProvider
import app.viewbinding.WebViewBinding
import extensions.navigateUp
import valledex.WebFlowTracker

/**
 * A screen that shows a web page in the WebViewBinding layout. Subclasses load pages with [loadUrl]
 * and hook into the page events: [onUrlChanged] when a page starts, [onPageLoaded] when it has
 * finished, [onHttpAuthRequest] for an HTTP auth challenge, [onReceivedError] for a main-frame
 * load error, which shows the error view unless a subclass set [handled], and [shouldLoadUrl] to
 * decide where a link opens.
 */
abstract class BaseWebViewFragment : Fragment() {

    /** Set between onCreateView and onDestroyView. */
    protected var binding: WebViewBinding? = null

    /** True when the last load error was taken care of by the subclass. */
    protected var handled = false

    /** The analytics of web flows, for the screens that report them. */
    protected val webFlowTracker: WebFlowTracker by lazy {
        PresentationComponentProvider.getPresentationComponent().sessionFeature
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        WebViewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected open fun setupViews() {
        val safeBinding = binding ?: return
        safeBinding.closeButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        safeBinding.webView.settings.javaScriptEnabled = true
        safeBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding?.progressBar?.isVisible = true
                url?.let(::onUrlChanged)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.progressBar?.isVisible = false
                url?.let(::onPageLoaded)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url ?: return false
                // A subclass that answers false has taken the link elsewhere; null leaves it to
                // the web view.
                return shouldLoadUrl(url) == false
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                onHttpAuthRequest(handler)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request != null && request.isForMainFrame) {
                    onReceivedError(request, error?.description?.toString().orEmpty(), error?.errorCode ?: 0)
                }
            }
        }
    }

    /** Loads [url], hiding the error view of an earlier failed load. */
    fun loadUrl(url: String) {
        handled = false
        binding?.errorView?.isVisible = false
        binding?.webView?.loadUrl(url)
    }

    /** Shows or hides the loading view over the page. */
    protected fun setLoading(isLoading: Boolean) {
        binding?.loadingView?.isVisible = isLoading
    }

    /** Leaves the web view, unless this screen is already on its way out. */
    protected fun closeWebView() {
        findNavController().navigateUp(this)
    }

    /** True keeps [url] in the web view, false means the subclass opened it elsewhere. */
    protected open fun shouldLoadUrl(url: Uri): Boolean? = null

    protected open fun onUrlChanged(url: String) {}

    protected open fun onPageLoaded(url: String) {}

    /** Without credentials to give, the challenge is cancelled. */
    protected open fun onHttpAuthRequest(handler: HttpAuthHandler?) {
        handler?.cancel()
    }

    protected open fun onReceivedError(request: WebResourceRequest, errorDescription: String, errorCode: Int) {
        binding?.progressBar?.isVisible = false
        if (!handled) binding?.errorView?.isVisible = true
    }
}
