package app.booking.details

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Exposed to the booking web app as window.AppWebInterface: the page tells the app whether its own
 * back button should show. The page calls in on the web view's bridge thread, so the change is
 * handed to [onBackButtonVisibilityChanged] on the main thread, where views may be touched.
 */
class AppWebInterface(
    private val onBackButtonVisibilityChanged: (isVisible: Boolean) -> Unit
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun setBackButtonVisibility(isVisible: Boolean) {
        mainHandler.post { onBackButtonVisibilityChanged(isVisible) }
    }
}
