// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the outcome of submitting an in-chat form. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

sealed class FormResult {
    enum class FormResultType { FormInputsResponse, FormRecordsResult, FormErrorResult }

    data class FormErrorResult(val errors: List<FormError>) : FormResult()
    data class FormRecordsResult(val records: List<RecordResult>) : FormResult()
}
