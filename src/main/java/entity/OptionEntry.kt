/*
 * A Room row for one option that an entry offers; several properties are stored under other column
 * names, such as index under sortId.
 */
package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * The key pairs option id with parent id, so one option id can recur under other parents.
 */
@Entity(tableName = "DatabaseOptionItem", primaryKeys = ["optionId", "parentId"])
data class OptionEntry(
    @ColumnInfo(name = "optionId") val id: String,
    val title: String?,
    @ColumnInfo(name = "type") val formatType: MessageFormat.FormatType,
    @ColumnInfo(name = "sortId") val index: Int,
    @ColumnInfo(name = "optionValue") val value: String?,
    @ColumnInfo(name = "parentId") val parentEntryId: String,
)
