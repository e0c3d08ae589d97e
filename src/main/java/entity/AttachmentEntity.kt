package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A file attached to a conversation entry.
 */
@Entity(tableName = "DatabaseAttachment")
data class AttachmentEntity(
    @PrimaryKey val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String,
)
