/*
 * Turns a RecordResultEntity into the SDK RecordResult by copying the reference id, created flag
 * and message. toRecordResults uses it, and the parent id is dropped.
 */
package app.conversation.mapping

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult

import app.forms.record.RecordResultEntity

internal object RecordResultMapper : (RecordResultEntity) -> RecordResult {
    override fun invoke(record: RecordResultEntity) = RecordResult(
        recordReferenceId = record.recordReferenceId,
        isCreated = record.isCreated,
        resultMessage = record.resultMessage,
    )
}
