// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the format of a message that carries an in-chat form. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class FormFormat : MessageFormat {
    enum class FormFormatType : MessageFormat.FormatType { Inputs }

    /** A form of input sections, with its title, its message and its actions. */
    data class InputsFormat(
        val formTitle: TitleItem,
        val message: TitleItem,
        val sections: List<InputSection>,
        val actions: List<OptionItem>,
    ) : FormFormat()
}
