// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): a record
// that a submitted form created or updated. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

data class RecordResult(
    val recordReferenceId: String?,
    val isCreated: Boolean,
    val resultMessage: String?,
)
