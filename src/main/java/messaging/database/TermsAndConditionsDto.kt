package messaging.database

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/**
 * The terms-and-conditions state stored with a conversation.
 */
internal data class TermsAndConditionsDto(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    val label: String?,
    val isChecked: Boolean,
    val errorType: PreChatErrorType,
)
