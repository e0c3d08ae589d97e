package app.forms.record

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

/**
 * A stored response to a form and the kind of its result.
 */
@Entity(tableName = "DatabaseFormResponse")
data class FormResponseEntity(
    @PrimaryKey val parentEntryId: String,
    val resultType: FormResult.FormResultType?,
    val formTitle: String?,
)
