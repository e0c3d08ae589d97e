// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the HTTP status codes of a failed send that the app tells apart.
package com.salesforce.android.smi.network.data.domain.conversationEntry

enum class NetworkErrorCode(val value: Int) {
    PreconditionFailedError(412),
    FileSizeLimitError(413),
    UnsupportedFileTypeError(415),
    ExpectationFailedError(417);

    companion object {
        /** The code with this HTTP status, or null for any other status. */
        fun fromValue(value: Int): NetworkErrorCode? = entries.firstOrNull { it.value == value }
    }
}
