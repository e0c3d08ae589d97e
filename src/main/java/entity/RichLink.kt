/*
 * A Room row holding a link preview for an entry: its title, target url, image and mime type,
 * keyed by the image id.
 */
package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DatabaseRichLink")
data class RichLink(
    @PrimaryKey @ColumnInfo(name = "imageId") val id: String,
    val title: String,
    val url: String,
    @ColumnInfo(name = "assetUrl") val imageUrl: String,
    val mimeType: String,
    val description: String?,
    val name: String,
    @ColumnInfo(name = "parentEntryId") val entryId: String,
)
