// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the terms-and-conditions check box of a deployment and the user's answer to it.
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import android.text.SpannableString
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

class TermsAndConditions(
    val label: String,
    val url: String? = null,
    val id: String? = null,
    val isTermsAndConditionsEnabled: Boolean = true,
    val isTermsAndConditionsRequired: Boolean? = null,
) : FormField {
    override var userInput: String = ""
    override var errorType: PreChatErrorType = PreChatErrorType.None
    override var isHidden: Boolean = false
    override val isValid: Boolean get() = validate() == PreChatErrorType.None

    /** A required box must be checked (its input "true"). */
    override fun validate(): PreChatErrorType =
        if (isTermsAndConditionsEnabled && isTermsAndConditionsRequired == true && userInput != "true") {
            PreChatErrorType.RequiresTermsAccepted
        } else {
            PreChatErrorType.None
        }
    var spannableString: SpannableString? = null
}
