/*
 * Pairs a conversation identifier with its inbound high watermark entry id.
 */
package messaging.update

import java.util.UUID

internal data class ConversationInboundHighWatermarkUpdate(
    val identifier: UUID,
    val inboundHighWatermarkEntryId: String
)
