/*
 * Converts participants between database DTOs and CoreParticipant. The list conversion first
 * collects client menu options from stored conversation entries into a map keyed by participant
 * subject. It then attaches the matching options to each participant that has them. The plain DTO
 * conversions copy the six identity fields both ways and carry no client menu.
 */
package app.mapper3

import app.conversation.mapping.toParticipantClientMenuOptions
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import messaging.database.DatabaseConversationEntryWithRelated
import messaging.database.ParticipantDto
import messaging.database.ParticipantWithMenuDto

internal fun List<ParticipantWithMenuDto>.toCoreParticipants(clientMenuEntries: List<DatabaseConversationEntryWithRelated>): List<CoreParticipant> {
    // Client menu options keyed by participant subject; empty menus are skipped.
    val dtoMenuOptionItems = clientMenuEntries.flatMap { dto ->
        val entryId = dto.conversationEntry.entryId
        (dto.entries ?: emptyList()).mapNotNull { entry ->
            val participant = entry.participant
            val options = entry.participantMenu?.options
            // If several entries give a menu for the same subject, toMap keeps the last one, so
            // the later entry wins. For example, two entries for subject S with 2 and 3 options
            // leave S mapped to the 3 options of the later entry.
            toParticipantClientMenuOptions(entryId, options ?: emptyList()).takeIf { it.isNotEmpty() }?.let { items ->
                participant.subject to items
            }
        }
    }.toMap()
    return map(this) {
        // A participant whose subject has no menu gets null here, and so a CoreParticipant with no
        // clientMenu.
        val matchedItems = dtoMenuOptionItems[it.participant.subject]
        it.toCoreParticipantWithMenu(matchedItems)
    }
}

internal fun Participant.toParticipantDto(): ParticipantDto {
    return ParticipantDto(
        subject = this.subject,
        isLocal = this.isLocal,
        app = this.app,
        role = this.role,
        context = this.context,
        displayName = this.displayName
    )
}

internal fun List<CoreParticipant>.toParticipantDtos(): List<ParticipantDto> {
    return map(this, CoreParticipant::toParticipantDto)
}

/**
 * clientMenu is not passed here, so it takes CoreParticipant's default.
 */
internal fun ParticipantDto.toCoreParticipant(): CoreParticipant {
    return CoreParticipant(
        subject = this.subject,
        isLocal = this.isLocal,
        app = this.app,
        role = this.role,
        context = this.context,
        displayName = this.displayName
    )
}

internal fun ParticipantWithMenuDto.toCoreParticipantWithMenu(clientMenu: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>?): CoreParticipant {
    return CoreParticipant(
        subject = this.participant.subject,
        isLocal = this.participant.isLocal,
        app = this.participant.app,
        role = this.participant.role,
        context = this.participant.context,
        displayName = this.participant.displayName,
        clientMenu = clientMenu?.let { ParticipantClientMenu(items = it) }
    )
}
