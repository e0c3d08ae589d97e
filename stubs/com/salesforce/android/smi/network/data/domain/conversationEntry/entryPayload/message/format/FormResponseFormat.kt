// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the format of the answer to an in-chat form. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class FormResponseFormat : MessageFormat {
    enum class FormResponseFormatType : MessageFormat.FormatType { Inputs, Result }

    /** The answers that the user submitted. */
    data class InputsFormResponseFormat(val formTitle: TitleItem, val inputs: List<InputValue>) : FormResponseFormat()

    /** What the server made of a submitted form. */
    data class ResultFormResponseFormat(val result: FormResult) : FormResponseFormat()
}
