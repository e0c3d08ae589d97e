/*
 * Models a form's inputs as Room rows, with one entity and table per kind, all under one sealed
 * parent so that code can hold any stored input and switch on its subclass. Every row points at
 * its section through parentSectionId, and each subclass fills inputType with its own kind by
 * default.
 */
package app.forms.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import entity.OptionEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * A stored form input, one table per kind. parentSectionId is the section that holds it.
 */
sealed class InputEntry {
    /**
     * Holds SectionEntry.id, which the database assigns on insert, so the section has to be stored
     * before its inputs can carry the right value.
     */
    abstract val parentSectionId: Long
    /**
     * A primary key within its own table only, because each kind has its own table and the three
     * tables don't check ids against each other.
     */
    abstract val id: String
    abstract val inputType: Input.InputType?

    @Entity(tableName = "DatabaseDatePickerInput")
    data class DatePickerInputEntry(
        override val parentSectionId: Long,
        @PrimaryKey override val id: String,
        val label: String?,
        val hintText: String?,
        val required: Boolean?,
        val dateFormat: String?,
        val startDate: String?,
        val minimumDate: String?,
        val maximumDate: String?,
        override val inputType: Input.InputType? = Input.InputType.DatePickerInput,
    ) : InputEntry()

    @Entity(tableName = "DatabaseTextInput")
    data class TextInputEntry(
        override val parentSectionId: Long,
        @PrimaryKey override val id: String,
        val label: String?,
        val hintText: String?,
        val required: Boolean?,
        val textInputType: Input.TextInput.TextInputType?,
        val placeholder: String?,
        val prefixText: String?,
        val maximumCharacterCount: Int?,
        val textContentType: Input.TextInput.TextContentType?,
        val keyboardType: Input.TextInput.TextKeyboardType?,
        override val inputType: Input.InputType? = Input.InputType.TextInput,
    ) : InputEntry()

    /**
     * Unlike the other flags, multipleSelection is not nullable, so a row can't leave it unknown.
     */
    @Entity(tableName = "DatabaseSelectInput")
    data class OptionInputEntry(
        override val parentSectionId: Long,
        @PrimaryKey override val id: String,
        val label: String?,
        val hintText: String?,
        val required: Boolean?,
        val multipleSelection: Boolean,
        val selectedOptionIndex: Int? = null,
        override val inputType: Input.InputType? = Input.InputType.SelectInput,
    ) : InputEntry() {
        /**
         * A select or option picker input with its options, which are stored with the section id
         * as their parent.
         */
        data class OptionInputHolder(
            val entry: OptionInputEntry,
            val options: List<OptionEntry>,
        )
    }
}
