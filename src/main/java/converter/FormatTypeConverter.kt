/*
 * Room converter that stores message format types as "<enum class>.<constant>" text and reads them
 * back. Reading formats every known type with fromFormatType and returns the first one whose text
 * equals the stored string. Stored values therefore only round-trip while the class and constant
 * names stay unchanged.
 */
package converter

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Stores a [MessageFormat.FormatType] as "<family>.<name>" (e.g. "ChoicesFormatType.Buttons"), as
 * two families share the name Inputs.
 */
object FormatTypeConverter {
    /**
     * Every format family's constants, in a fixed order. The lookup below scans them in this
     * order.
     */
    private val types: List<MessageFormat.FormatType> =
        StaticContentFormat.StaticContentFormatType.entries + ChoicesFormat.ChoicesFormatType.entries +
            ChoicesResponseFormat.ChoicesResponseFormatType.entries + FormFormat.FormFormatType.entries +
            FormResponseFormat.FormResponseFormatType.entries

    /**
     * The cast to Enum throws ClassCastException for a FormatType that is not an enum constant. A
     * null type is stored as null.
     */
    @TypeConverter
    @JvmStatic
    fun fromFormatType(type: MessageFormat.FormatType?): String? =
        type?.let { "${it.javaClass.simpleName}.${(it as Enum<*>).name}" }

    /**
     * first throws NoSuchElementException when no known type formats to the stored text, for
     * example after a constant is renamed. A null column gives null.
     */
    @TypeConverter
    @JvmStatic
    fun toFormatType(value: String?): MessageFormat.FormatType? =
        value?.let { stored -> types.first { fromFormatType(it) == stored } }
}
