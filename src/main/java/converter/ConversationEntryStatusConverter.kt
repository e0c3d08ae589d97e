package converter

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

/**
 * Stores a [ConversationEntryStatus] as an integer code. The entry DAO's status update moves a row
 * only to an equal or higher code, except from code 1 (a failed send, which a retry may move back
 * to sending), so the codes follow the delivery order.
 */
object ConversationEntryStatusConverter {
    private val codes = mapOf(
        ConversationEntryStatus.Sending to 0,
        ConversationEntryStatus.Error to 1,
        ConversationEntryStatus.Sent to 2,
        ConversationEntryStatus.Delivered to 3,
        ConversationEntryStatus.Read to 4,
        ConversationEntryStatus.PreconditionFailedError to 5,
    )

    @TypeConverter
    fun toInt(status: ConversationEntryStatus): Int = codes.getValue(status)

    @TypeConverter
    fun toStatus(code: Int): ConversationEntryStatus = codes.entries.first { it.value == code }.key
}
