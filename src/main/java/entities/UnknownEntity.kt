package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An entry whose type the app doesn't know, kept so that the feed can show a placeholder.
 */
@Entity(tableName = "DatabaseUnknownEntry")
data class UnknownEntity(
    @PrimaryKey val id: String,
    val parentEntryId: String,
)
