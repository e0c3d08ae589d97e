package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One carousel item. itemId 0 lets the database assign the id.
 */
@Entity(tableName = "DatabaseItemWithInteractions")
data class ItemEntity(
    val parentEntryId: String,
    val title: String?,
    val subTitle: String?,
    val imageId: String?,
    @PrimaryKey(autoGenerate = true) val itemId: Long = 0,
)
