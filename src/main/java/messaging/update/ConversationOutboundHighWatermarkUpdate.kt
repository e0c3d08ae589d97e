/*
 * Pairs a conversation identifier with its outbound high watermark entry id.
 */
package messaging.update

import java.util.UUID

internal data class ConversationOutboundHighWatermarkUpdate(
    val identifier: UUID,
    val outboundHighWatermarkEntryId: String
)
