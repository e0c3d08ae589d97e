/*
 * Implements ErrorReporter by turning each report into a Tracker event. Each method picks its own
 * event name and builds a label-to-value map from the companion constants.
 */
package app.tracking.errors

import app.analytics.Tracker
import app.common.result.OperationStatus
import app.tracking.ApiErrorTrackingData

internal class AnalyticsErrorReporter(
    private val tracker: Tracker,
) : ErrorReporter {
    /**
     * API flow errors always add category "api" alongside message, code, domain and path.
     */
    override fun reportFlowError(data: ApiErrorTrackingData) {
        tracker.trackEvent(
            eventName = ACTION_FLOW_ERROR,
            events = mapOf(
                MESSAGE_LABEL to data.message,
                VALUE_LABEL to data.code,
                DOMAIN_LABEL to data.domain,
                PATH_LABEL to data.path,
                CATEGORY_LABEL to CATEGORY_API,
            ),
        )
    }

    /**
     * Unlike flow errors, these use the labels "error code" and "error message", which contain
     * spaces.
     */
    override fun reportError(code: String, message: String) {
        tracker.trackEvent(
            eventName = ACTION_ERROR,
            events = mapOf(
                ERROR_CODE_LABEL to code,
                ERROR_MESSAGE_LABEL to message,
            ),
        )
    }

    /**
     * The status is reported by its name under the same "value" label that flow errors use for
     * their code.
     */
    override fun reportAccountLinkingRepair(status: OperationStatus) {
        tracker.trackEvent(
            eventName = ACTION_ACCOUNT_LINKING_REPAIR,
            events = mapOf(
                VALUE_LABEL to status.name,
            ),
        )
    }

    companion object {
        private const val ACTION_FLOW_ERROR = "flow_error"
        private const val ACTION_ERROR = "error"
        private const val ACTION_ACCOUNT_LINKING_REPAIR = "account_linking_repair"
        private const val MESSAGE_LABEL = "message"
        private const val VALUE_LABEL = "value"
        private const val DOMAIN_LABEL = "domain"
        private const val PATH_LABEL = "path"
        private const val CATEGORY_LABEL = "category"
        private const val CATEGORY_API = "api"
        private const val ERROR_CODE_LABEL = "error code"
        private const val ERROR_MESSAGE_LABEL = "error message"
    }
}
