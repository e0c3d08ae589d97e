package app.forms.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

/**
 * A stored form section. id 0 lets the database assign the id.
 */
@Entity(tableName = "DatabaseSingleInputSection")
data class SectionEntry(
    val parentEntryId: String,
    val nextSectionInputId: String?,
    val submitForm: Boolean?,
    val sectionType: InputSection.SectionType?,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
