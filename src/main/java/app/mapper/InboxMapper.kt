/*
 * Turns a stored inbox content entity into an InboxMessage for display. Required fields are read
 * with `!!`, so an entity that lacks any of them throws instead of mapping. Dates go through
 * OffsetDateParser, the image goes through AssetMapper and the call to action goes through
 * DestinationMapper. Read state comes from the caller's set of ids.
 */
package app.mapper

import app.checkin4.Reservation
import app.mapping.AssetMapper
import app.mapping.DestinationMapper
import com.ralretia.app.content.model.inbox.model.InboxContentEntity
import inbox3.InboxMessage
import media.MediaSource

class InboxMapper(
    private val assetMapper: AssetMapper,
    private val dateMapper: OffsetDateParser,
    private val destinationMapper: DestinationMapper,
) {
    suspend fun map(
        entity: InboxContentEntity,
        readItemIds: Set<String>?,
        reservation: Reservation?,
    ): InboxMessage {
        // A null id, title, message title, message body or header image throws
        // NullPointerException here or on the next lines.
        val id = entity.remoteId()!!
        val title = entity.title!!
        val messageTitle = entity.messageTitle!!
        val messageBody = entity.messageBody!!
        // If the mapper returns any MediaSource other than Static, the cast throws
        // ClassCastException.
        val headerImage = assetMapper.mapAsset(entity.headerImage!!) as MediaSource.Static
        // A missing start date falls back to the creation time, which uses the millisecond pattern
        // instead of the minute pattern.
        val startDate = entity.startDate?.let { dateMapper.parseOffsetDateTimeMinutes(it) }
            ?: dateMapper.parseOffsetDateTimeMillis(entity.createdAt())
        val endDate = entity.endDate?.let { dateMapper.parseOffsetDateTimeMinutes(it) }
        // No call to action leaves both the action and the navigation target null. Otherwise the
        // reservation is passed on so that the destination can depend on it.
        val navigationAction = entity.callToAction?.let {
            destinationMapper.map(
                entity = it,
                reservation = reservation,
                null,
            )
        }
        val actionTitle = entity.callToActionTitle
        // A null set counts as nothing read, so the message shows as unread.
        val isRead = readItemIds?.contains(id) ?: false
        return InboxMessage(
            id = id,
            trackingKey = title,
            title = messageTitle,
            body = messageBody,
            image = headerImage,
            startDate = startDate,
            endDate = endDate,
            callToAction = navigationAction,
            callToActionTitle = actionTitle,
            isRead = isRead
        )
    }
}
