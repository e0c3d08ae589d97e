package app.forms.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value

/**
 * One stored answer of a form response. id 0 lets the database assign the id.
 */
@Entity(tableName = "DatabaseInputValue")
data class InputValueEntry(
    val parentEntryId: String,
    val inputValueType: InputValue.InputValueType?,
    val inputValueId: String?,
    val inputValueLabel: String?,
    val valueType: Value.ValueType?,
    val value: String?,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
