/*
 * Builds an EntryRecord from the given entry id plus the participant-changed entry's operation and
 * display name.
 */
package conversation.entry.mapper

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import entities.EntryRecord

fun map(entryId: String, input: ParticipantChangedEntry): EntryRecord = EntryRecord(
    entryId = entryId,
    operation = input.operation,
    displayName = input.displayName
)
