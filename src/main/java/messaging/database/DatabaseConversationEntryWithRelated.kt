/*
 * Groups a stored conversation entry with the records related to it.
 */
package messaging.database

import app.messaging.DatabaseMessageWithRelated
import messaging.entries.ClientMenuItemDto
import entities.RoutingResult
import entities.RoutingWorkResult
import entities.UnknownEntity

/**
 * Only the entry and its sender are required; the message, menu items, both reply fields, routing
 * results and unknown entry may each be null.
 */
internal data class DatabaseConversationEntryWithRelated(
  val conversationEntry: DatabaseConversationEntry,
  val sender: ParticipantDto,
  val abstractMessage: DatabaseMessageWithRelated?,
  val entries: List<ClientMenuItemDto>?,
  val _reply: DatabaseMessageWithRelated?,
  val reply: DatabaseMessageWithRelated?,
  val routingResult: RoutingResult?,
  val routingWorkResult: RoutingWorkResult?,
  val unknownEntry: UnknownEntity?,
)
