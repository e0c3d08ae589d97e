/*
 * Carries a conversation UUID and its dorveNoSubmissionTimestamp as a Long.
 */
package messaging.update

import java.util.UUID

internal data class ConversationDorveNoSubmissionUpdate(
    val identifier: UUID,
    val dorveNoSubmissionTimestamp: Long
)
