// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the format of the user's answer to a choices message. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

sealed class ChoicesResponseFormat : MessageFormat {
    enum class ChoicesResponseFormatType : MessageFormat.FormatType { Selections }

    /** The options that the user selected. */
    data class ChoicesResponseSelectionsFormat(val selections: List<OptionItem>) : ChoicesResponseFormat()
}
