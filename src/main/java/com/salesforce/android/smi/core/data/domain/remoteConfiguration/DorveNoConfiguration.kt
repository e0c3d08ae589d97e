/*
 * Holds the form's visible and hidden pre-chat fields; formType is always DorveNo.
 */
package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

data class DorveNoConfiguration(
    val formFields: List<PreChatField>,
    val hiddenFormFields: List<PreChatField>
) {
    val formType = FormType.DorveNo
}
