// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the user's answer to a form input. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class InputValue(val inputValueType: InputValueType) {
    abstract val inputId: String?
    abstract val inputlabel: TitleItem?

    enum class InputValueType { SingleInputValue, SelectedOptionsInputValue }

    data class SingleInputValue(
        override val inputId: String?,
        override val inputlabel: TitleItem?,
        val value: Value,
    ) : InputValue(InputValueType.SingleInputValue)

    data class SelectedOptionsInputValue(
        override val inputId: String?,
        override val inputlabel: TitleItem?,
        val options: List<OptionItem>,
    ) : InputValue(InputValueType.SelectedOptionsInputValue)
}
