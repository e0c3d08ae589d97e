// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// an entry of the pre-chat form, a field or the terms-and-conditions box, with the user's input.
package com.salesforce.android.smi.network.data.domain.prechat

interface FormField {
    var userInput: String
    var errorType: PreChatErrorType
    var isHidden: Boolean
    val isValid: Boolean

    /** The error that the current input has, or None. */
    fun validate(): PreChatErrorType
}
