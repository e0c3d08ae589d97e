// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// an input of an in-chat form, with the user's current answer in `value`. Only the members that
// the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class Input {
    abstract val id: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean?

    enum class InputType { TextInput, SelectInput, OptionPickerInput, DatePickerInput }

    /** Why the current answer of an input can't be sent. */
    enum class ValidationError { Required, InvalidValue }

    /** The answer as text, empty when there is none. */
    protected abstract fun answerText(): String

    /** Whether a non-empty answer has the form that the input asks for. */
    protected open fun isValidAnswer(answer: String): Boolean = true

    /** Null when the current answer may be sent. */
    fun validate(): ValidationError? {
        val answer = answerText()
        return when {
            answer.isEmpty() -> if (required == true) ValidationError.Required else null
            !isValidAnswer(answer) -> ValidationError.InvalidValue
            else -> null
        }
    }

    /** Free text; the answer is parsed as responseValueType when it is sent. */
    data class TextInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val textInputType: TextInputType? = null,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: TextContentType? = null,
        val keyboardType: TextKeyboardType? = null,
        val responseValueType: Value.ValueType? = null,
    ) : Input() {
        var value: String? = null

        override fun answerText(): String = value.orEmpty()

        override fun isValidAnswer(answer: String): Boolean = when (responseValueType) {
            Value.ValueType.IntegerValue -> answer.toIntOrNull() != null
            Value.ValueType.DoubleValue -> answer.toDoubleOrNull() != null
            Value.ValueType.UrlValue -> runCatching { java.net.URI(answer) }.isSuccess
            else -> true
        }

        enum class TextInputType { Singleline, Multiline }

        enum class TextContentType {
            Name, NamePrefix, GivenName, MiddleName, FamilyName, NameSuffix, Nickname, JobTitle,
            OrganizationName, Location, FullStreetAddress, StreetAddressLine1, StreetAddressLine2,
            AddressCity, AddressState, AddressCityAndState, Sublocality, CountryName, PostalCode,
            TelephoneNumber, EmailAddress, URL, CreditCardNumber, Username, Password, NewPassword,
            OneTimeCode,
        }

        enum class TextKeyboardType {
            Default, AsciiCapable, NumbersAndPunctuation, URL, NumberPad, PhonePad, NamePhonePad,
            EmailAddress, DecimalPad, Twitter, WebSearch,
        }
    }

    /** A list of options, one or several of which are chosen. */
    data class SelectInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(),
        val multipleSelection: Boolean = false,
    ) : Input() {
        var value: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList()

        override fun answerText(): String = value.joinToString { it.optionId }
    }

    /** A picker of one option. */
    data class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(),
        val selectedOptionIndex: Int? = null,
    ) : Input() {
        var value: OptionItem.TypedOptionItem.TitleOptionItem? = selectedOptionIndex?.let { optionItems.getOrNull(it) }

        override fun answerText(): String = value?.optionId.orEmpty()
    }

    /** A date (or date and time) in dateFormat; the answer is parsed as responseValueType. */
    data class DatePickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val dateFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
        val responseValueType: Value.ValueType? = null,
    ) : Input() {
        var value: String? = null

        /** Whether the answer carries a time of day as well as a date. */
        val isDateTimeValue: Boolean get() = responseValueType == Value.ValueType.DateTimeValue

        /** The pattern of the answer: dateFormat, else ISO date (and time). */
        val dateOrTimeFormat: String
            get() = dateFormat ?: if (isDateTimeValue) "yyyy-MM-dd'T'HH:mm" else "yyyy-MM-dd"

        override fun answerText(): String = value.orEmpty()

        override fun isValidAnswer(answer: String): Boolean =
            runCatching { java.text.SimpleDateFormat(dateOrTimeFormat).apply { isLenient = false }.parse(answer) }.isSuccess
    }
}
