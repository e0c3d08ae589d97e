/*
 * Contract for analytics on web-based flows: booking-webview and browser screen views, page loads,
 * webview errors and flow errors.
 */
package valledex

import android.webkit.WebResourceRequest
import app.order.model.PurchaseType
import screen.ScreenCategory

interface WebFlowTracker {
    fun trackBookingFlowScreen(screenCategory: ScreenCategory?, className: String?)
    fun trackWebViewLoad(url: String)
    fun trackBrowserScreen(screenCategory: ScreenCategory?, className: String?)
    fun trackWebViewError(request: WebResourceRequest, errorDescription: String, errorCode: Int)
    fun trackFlowError(code: String, category: PurchaseType, message: String)
}
