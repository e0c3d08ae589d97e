package messaging.entries

import entities.EntryRecord
import messaging.database.ClientMenuOptionsDto
import messaging.database.ParticipantDto

/**
 * One participant-changed row with the participant it names and that participant's menu.
 */
internal data class ClientMenuItemDto(
    val entry: EntryRecord,
    val participant: ParticipantDto,
    val participantMenu: ClientMenuOptionsDto?,
)
