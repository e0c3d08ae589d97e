/*
 * A Room row for a web view that an entry opens: a base url with query and path parameter maps,
 * and a formattedUrl that stays null until set.
 */
package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DatabaseWebView")
data class WebViewEntity(
    @PrimaryKey val id: String,
    val title: String,
    val url: String?,
    @ColumnInfo(name = "queryParams") val queryParameters: Map<String, String>,
    @ColumnInfo(name = "pathParams") val templateParams: Map<String, String>,
    @ColumnInfo(name = "parentEntryId") val entryId: String,
    val formattedUrl: String? = null,
)
