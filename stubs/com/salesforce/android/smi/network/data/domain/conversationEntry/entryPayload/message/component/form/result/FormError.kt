// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// why submitting an in-chat form failed. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

data class FormError(
    val errorType: ErrorType?,
    val errorMessage: String?,
    val errorCode: String?,
) {
    enum class ErrorType { InvalidFormResponse, FormRequestExpired, ApiResultErrorCode, InternalServerError }
}
