package app.forms.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The title and message of a stored form.
 */
@Entity(tableName = "DatabaseFormInputs")
data class FormEntry(
    @PrimaryKey val parentEntryId: String,
    val formTitle: String?,
    val message: String?,
)
