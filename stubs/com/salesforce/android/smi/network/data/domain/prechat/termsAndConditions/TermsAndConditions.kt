// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the terms-and-conditions check box of a deployment and the user's answer to it.
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import android.text.SpannableString
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

class TermsAndConditions(
    val label: String,
    val url: String? = null,
    val id: String? = null,
    val isTermsAndConditionsEnabled: Boolean = true,
    val isTermsAndConditionsRequired: Boolean? = null,
) {
    var userInput: String = ""
    var errorType: PreChatErrorType = PreChatErrorType.None
    var spannableString: SpannableString? = null
}
