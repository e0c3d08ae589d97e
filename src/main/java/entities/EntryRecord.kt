package entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

/**
 * One participant change of a participant-changed entry. unitId 0 lets the database assign the id.
 */
@Entity(tableName = "DatabaseEntries")
data class EntryRecord(
    val entryId: String,
    val operation: ParticipantChangedOperation,
    val displayName: String?,
    @PrimaryKey(autoGenerate = true) val unitId: Long = 0,
)
