/*
 * Turns a FormErrorEntry into the SDK FormError by copying its type, message and code. The parent
 * id is dropped.
 */
package app.conversation.mapping

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

import app.forms.record.FormErrorEntry

internal object FormErrorMapper : (FormErrorEntry) -> FormError {
    override fun invoke(errorEntry: FormErrorEntry) = FormError(
        errorType = errorEntry.errorType,
        errorMessage = errorEntry.errorMessage,
        errorCode = errorEntry.errorCode,
    )
}
