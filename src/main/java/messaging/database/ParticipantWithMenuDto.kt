package messaging.database

/**
 * A stored participant; its menu is looked up from the conversation's client-menu rows.
 */
internal data class ParticipantWithMenuDto(
    val participant: ParticipantDto,
)
