/*
 * Implements WebFlowTracker by forwarding each call to the analytics Tracker, using fixed event
 * names and parameter keys from the private constants below. Screen methods go to trackScreen, and
 * the load and error methods go to trackEvent with a map of strings.
 */
package valledex

import android.webkit.WebResourceRequest
import app.analytics.Tracker
import app.order.model.PurchaseType
import screen.ScreenCategory

class WebFlowTrackerImpl(private val tracker: Tracker) : WebFlowTracker {

    override fun trackBookingFlowScreen(screenCategory: ScreenCategory?, className: String?) {
        // A null category is passed on as a null value rather than skipped.
        tracker.trackScreen(TrackingName.BOOKING_FLOW_SCREEN, screenCategory?.value, className)
    }

    override fun trackWebViewLoad(url: String) {
        tracker.trackEvent(TrackingName.WEBVIEW_LOAD, mapOf(TrackingParameter.URL to url))
    }

    override fun trackBrowserScreen(screenCategory: ScreenCategory?, className: String?) {
        tracker.trackScreen(TrackingName.BROWSER_SCREEN, screenCategory?.value, className)
    }

    override fun trackWebViewError(request: WebResourceRequest, errorDescription: String, errorCode: Int) {
        val extraProperties = mapOf(
            TrackingParameter.ERROR_DETAILS to errorCode.toString(),
            TrackingParameter.MESSAGE to errorDescription
        )
        // The URL map and the error map are joined with +, and their keys are all different. So
        // the event carries three entries, and code 404 is sent as details "404".
        tracker.trackEvent(
            eventName = TrackingName.WEBVIEW_ERROR,
            events = mapOf(TrackingParameter.URL to request.url.toString()) + extraProperties
        )
    }

    /**
     * The code goes under the same details key that webview errors use for their numeric code, and
     * the category is sent as its value string.
     */
    override fun trackFlowError(code: String, category: PurchaseType, message: String) {
        tracker.trackEvent(
            eventName = TrackingName.FLOW_ERROR,
            events = mapOf(
                TrackingParameter.ERROR_DETAILS to code,
                TrackingParameter.CATEGORY to category.value,
                TrackingParameter.MESSAGE to message
            )
        )
    }

    companion object {
        private object TrackingName {
            const val BOOKING_FLOW_SCREEN = "Booking flow - webview"
            const val WEBVIEW_LOAD = "load_webview"
            const val BROWSER_SCREEN = "Browser"
            const val WEBVIEW_ERROR = "webview_error"
            const val FLOW_ERROR = "flow_error"
        }

        private object TrackingParameter {
            const val URL = "url"
            const val ERROR_DETAILS = "details"
            const val CATEGORY = "category"
            const val MESSAGE = "message"
        }
    }
}
