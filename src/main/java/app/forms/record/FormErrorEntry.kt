package app.forms.record

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

/**
 * A stored error of a form submission.
 */
@Entity(tableName = "DatabaseFormError")
data class FormErrorEntry(
    @PrimaryKey val parentEntryId: String,
    val errorType: FormError.ErrorType?,
    val errorMessage: String?,
    val errorCode: String?,
)
