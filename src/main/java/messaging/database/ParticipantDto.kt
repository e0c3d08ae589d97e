package messaging.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored participant of a conversation.
 */
@Entity(tableName = "DatabaseParticipant")
internal data class ParticipantDto(
    @PrimaryKey val subject: String,
    val isLocal: Boolean,
    val app: String?,
    val role: String?,
    val context: String?,
    val displayName: String?,
)
