package messaging.database

import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import java.util.UUID

/**
 * A pre-chat field of a conversation and the user's input to it.
 */
@Entity(tableName = "DatabaseDorveNoField", primaryKeys = ["name", "conversationId"])
data class DorveNoFieldDto(
    val name: String,
    val order: Int,
    val labels: PreChatLabels,
    val type: PreChatFieldType,
    val required: Boolean,
    val maxLength: Int,
    val userInput: String,
    val errorType: PreChatErrorType,
    val hidden: Boolean,
    val conversationId: UUID,
)
