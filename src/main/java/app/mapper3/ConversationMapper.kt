/*
 * Maps conversations between the database shapes and the core domain model. Reading builds a
 * CoreConversation from a conversation row joined with its participants, client menu entries,
 * watermark and last-activity entries and dorveNo fields. Writing keeps only the conversation row,
 * storing the watermark entries by id and the last activity by timestamp. Terms and conditions
 * round-trip through a DTO whose checked flag is a Boolean, while the domain object holds it as
 * the string userInput.
 */
package app.mapper3

import com.salesforce.android.smi.core.internal.util.TermsAndConditionsUtil
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import messaging.database.ConversationWithEntriesDto
import messaging.database.DatabaseConversation
import messaging.database.TermsAndConditionsDto

/**
 * participantsWithMenu is converted twice, once in full for participants and once filtered for
 * participantsInConversation. Each entry reference is mapped on its own through
 * ConversationEntryMapper, and a null reference stays null.
 */
internal fun ConversationWithEntriesDto.toConversation(): Conversation {
    return CoreConversation(
        identifier = conversation.identifier,
        developerName = conversation.developerName,
        participants = participantsWithMenu.toCoreParticipants(clientMenuEntries),
        createdAt = conversation.createdAt,
        inboundHighWatermarkEntry = inboundHighWatermarkEntry?.let { ConversationEntryMapper.toCoreConversationEntry(it) },
        outboundHighWatermarkEntry = outboundHighWatermarkEntry?.let { ConversationEntryMapper.toCoreConversationEntry(it) },
        dorveNoFields = dorveNoFields.toDorveNoFields(),
        // Local participants are always kept; others only when referenced by the conversation.
        participantsInConversation = participantsWithMenu.toCoreParticipants(clientMenuEntries)
            .filter { it.isLocal || participantRefs.map { ref -> ref.subject }.contains(it.subject) },
        lastActivity = lastActivity?.let { ConversationEntryMapper.toCoreConversationEntry(it) },
        dorveNoSubmissionTimestamp = conversation.dorveNoSubmissionTimestamp,
        termsAndConditions = conversation.termsAndConditions?.toTermsAndConditions()
    )
}

/**
 * Participants, dorveNo fields and entries are not part of the returned row, and a missing
 * lastActivity is written as timestamp 0.
 */
internal fun CoreConversation.toConversationDto(): DatabaseConversation {
    return DatabaseConversation(
        identifier = this.identifier,
        developerName = this.developerName,
        createdAt = this.createdAt,
        inboundHighWatermarkEntryId = this.inboundHighWatermarkEntry?.entryId,
        outboundHighWatermarkEntryId = this.outboundHighWatermarkEntry?.entryId,
        lastActivityTimestamp = this.lastActivity?.timestamp ?: 0,
        dorveNoSubmissionTimestamp = this.dorveNoSubmissionTimestamp,
        termsAndConditions = this.termsAndConditions?.let {
            // Only the exact string "true" becomes checked, so any other value, such as "True" or
            // an empty string, is stored as unchecked.
            TermsAndConditionsDto(it.isTermsAndConditionsEnabled, it.isTermsAndConditionsRequired, it.label, it.userInput == "true", it.errorType)
        }
    )
}

internal fun TermsAndConditionsDto.toTermsAndConditions(): TermsAndConditions {
    // The checked state comes back from the DTO as userInput, so a stored terms-and-conditions
    // answer survives reload.
    return TermsAndConditions(
        label.orEmpty(),
        isTermsAndConditionsEnabled = isTermsAndConditionsEnabled,
        isTermsAndConditionsRequired = isTermsAndConditionsRequired,
    ).also {
        // Writes the Boolean back as "true" or "false", which toConversationDto's userInput ==
        // "true" check reads back unchanged.
        it.userInput = this.isChecked.toString()
        it.errorType = this.errorType
        // spannableString is not among the DTO's fields, so it is rebuilt from the label on each
        // read.
        it.spannableString = TermsAndConditionsUtil.a(it.label)
    }
}
