/*
 * Stores one conversation: its UUID identifier, developer name, watermark entry IDs, timestamps
 * and optional terms and conditions.
 */
package messaging.database

import java.util.UUID

internal data class DatabaseConversation(
  val identifier: UUID,
  val developerName: String,
  val createdAt: Long?,
  val inboundHighWatermarkEntryId: String?,
  val outboundHighWatermarkEntryId: String?,
  val lastActivityTimestamp: Long,
  val dorveNoSubmissionTimestamp: Long?,
  val termsAndConditions: TermsAndConditionsDto?,
)
