/*
 * Forwards WebView load progress to an optional listener and logs JavaScript console messages at
 * verbose level. The class is open so that subclasses can override other WebChromeClient
 * callbacks.
 */
package app.webview

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.logger.Logger

open class ProgressWebChromeClient : WebChromeClient() {
    private var progressListener: ((Int) -> Unit)? = null

    fun setProgressListener(listener: ((Int) -> Unit)?) {
        progressListener = listener
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressListener?.invoke(newProgress)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // No space separates the prefix from the message, and a null message is logged as the text
        // null.
        Logger.v("WebChrome Console${consoleMessage?.message()}")
        return super.onConsoleMessage(consoleMessage)
    }
}
