package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class PageWebViewClient : WebViewClient() {

    private var pageFinishedListener: (() -> Unit)? = null
    private var loadingListener: ((Boolean) -> Unit)? = null
    private var errorListener: ((WebResourceRequest?, String, Int) -> Unit)? = null
    private var httpAuthListener: ((HttpAuthHandler?) -> Unit)? = null
    private var visitedHistoryListener: ((String?) -> Unit)? = null
    /**
     * Returns true to allow a URL, and false makes shouldOverrideUrlLoading cancel the navigation.
     * A null filter lets every URL through.
     */
    private var urlFilter: ((Uri?) -> Boolean)? = null

    fun setHttpAuthListener(listener: ((HttpAuthHandler?) -> Unit)?) {
        httpAuthListener = listener
    }

    fun setErrorListener(listener: ((WebResourceRequest?, String, Int) -> Unit)?) {
        errorListener = listener
    }

    fun setLoadingListener(listener: ((Boolean) -> Unit)?) {
        loadingListener = listener
    }

    fun setPageFinishedListener(listener: (() -> Unit)?) {
        pageFinishedListener = listener
    }

    fun setVisitedHistoryListener(listener: ((String?) -> Unit)?) {
        visitedHistoryListener = listener
    }

    fun setUrlFilter(filter: ((Uri?) -> Boolean)?) {
        urlFilter = filter
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        visitedHistoryListener?.invoke(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The page-finished listener runs before loading is reported as false.
        pageFinishedListener?.invoke()
        loadingListener?.invoke(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingListener?.invoke(true)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Only the description text and the numeric error code reach the listener; the
        // WebResourceError object itself is not passed on.
        errorListener?.invoke(request, error.description.toString(), error.errorCode)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // The base implementation is not called, so the listener is handed the auth handler and
        // deciding whether to proceed or cancel is up to it.
        httpAuthListener?.invoke(handler)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Deeplinks are reported as an error instead of being loaded in the webview
        if (request?.url?.toString()?.lowercase()?.contains("ralretia://") == true) {
            // The fixed code 418 goes with this message. Because the URL is lowercased first,
            // mixed-case schemes match too, and returning true keeps the WebView from loading the
            // link.
            errorListener?.invoke(request, "deeplinks should not be called directly from webview", 418)
            return true
        }

        // This runs only after the deeplink check. A request without a URL reaches the filter as
        // null.
        urlFilter?.let {
            if (!it(request?.url)) {
                return true
            }
        }

        // This is reached when the URL is not a deeplink and the filter accepts it or is absent,
        // so the base class decides.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
