package messaging.database

import entities.ParticipantMenuItem
import entity.OptionEntry

/**
 * A participant's client menu with its options.
 */
data class ClientMenuOptionsDto(
    val menu: ParticipantMenuItem,
    val options: List<OptionEntry>,
)
