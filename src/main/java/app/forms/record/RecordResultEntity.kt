package app.forms.record

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A record that a form submission created or updated.
 */
@Entity(tableName = "DatabaseRecordResult")
data class RecordResultEntity(
    @PrimaryKey val parentEntryId: String,
    val recordReferenceId: String?,
    val isCreated: Boolean,
    val resultMessage: String?,
)
