/*
 * Contract for reporting API flow errors, code and message errors, and account-linking repair
 * outcomes.
 */
package app.tracking.errors

import app.common.result.OperationStatus
import app.tracking.ApiErrorTrackingData

interface ErrorReporter {
    fun reportFlowError(data: ApiErrorTrackingData)
    fun reportError(code: String, message: String)
    fun reportAccountLinkingRepair(status: OperationStatus)
}
