// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the content format of a message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

sealed interface MessageFormat {
    /**
     * The kind of a format, as it is stored; each format family has its own enum of them.
     */
    sealed interface FormatType
}
