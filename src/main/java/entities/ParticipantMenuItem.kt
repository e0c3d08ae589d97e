package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored participant client menu, keyed by the entry that carries it.
 */
@Entity(tableName = "DatabaseParticipantMenu")
data class ParticipantMenuItem(
    @PrimaryKey val entryId: String,
)
