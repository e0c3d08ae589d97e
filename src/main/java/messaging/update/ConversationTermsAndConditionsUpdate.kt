/*
 * Bundles a conversation's terms-and-conditions state: the enabled flag, a nullable required flag
 * and label, the checked state and a prechat error type.
 */
package messaging.update

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import java.util.UUID

internal data class ConversationTermsAndConditionsUpdate(
    val identifier: UUID,
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    val label: String?,
    val isChecked: Boolean,
    val errorType: PreChatErrorType
)
