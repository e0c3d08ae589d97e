// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the static content of a message. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

sealed class StaticContentFormat : MessageFormat {
    enum class StaticContentFormatType : MessageFormat.FormatType { Text, Attachments, RichLink, WebView }

    data class TextFormat(val text: String) : StaticContentFormat()
}
