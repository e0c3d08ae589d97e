/*
 * Converts form data both ways between the messaging SDK's types and local entries. Going to
 * entries, a form is split into a FormEntry, SectionEntry rows, InputEntry rows, OptionEntry rows,
 * input values, errors and record results, each tagged with a parent id the caller passes in.
 * Going back, toFormFormat runs each SectionWrapper through SingleSectionMapper into toSection,
 * which picks one kept input and rebuilds it as an SDK Input. Typed values are kept as text plus a
 * ValueType by toText and rebuilt by the private parseValue, which also reads the answers entered
 * in date and text inputs.
 */
package app.conversation.mapping

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value.ValueType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat.FormFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

import app.mapper3.map
import app.uri.UriParser
import entity.OptionEntry
import app.form.FormWithSections
import app.forms.model.FormEntry
import app.forms.model.InputEntry
import app.forms.model.InputValueEntry
import app.form.InputValueWithOptions
import app.forms.model.SectionEntry
import app.form.SectionWrapper
import app.forms.record.FormErrorEntry
import app.forms.record.FormResponseEntity
import app.forms.record.RecordResultEntity

// Mappers between the messaging SDK's form types and the locally stored form entries.

internal fun InputValueEntry.toValue(): Value? = parseValue(value, valueType)

/**
 * Flattens every Value variant to a string so it can sit beside its valueType, and parseValue
 * reverses it. For example, IntegerValue(42) gives "42", which parses back to IntegerValue(42).
 */
internal fun Value.toText(): String = when (this) {
    is Value.TextValue -> textValue
    is Value.IntegerValue -> integerValue.toString()
    is Value.DoubleValue -> doubleValue.toString()
    is Value.UrlValue -> urlValue.toString()
    is Value.DateValue -> dateValue
    is Value.DateTimeValue -> dateTimeValue
}

/**
 * Only TitleOptionItem entries survive, because any other option kind maps to null and is filtered
 * out. The index is taken before filtering, so it is the position in the original list: for
 * [title, other, title] the kept entries get indices 0 and 2. Every entry gets formatType Inputs
 * and a null value.
 */
internal fun List<OptionItem>.toOptionEntries(parentId: String): List<OptionEntry> =
    mapIndexed { index, optionItem ->
        when (optionItem) {
            is OptionItem.TypedOptionItem.TitleOptionItem ->
                OptionEntry(
                    id = optionItem.optionId,
                    title = optionItem.titleItem.title,
                    formatType = FormFormatType.Inputs,
                    index = index,
                    value = null,
                    parentEntryId = parentId,
                )
            else -> null
        }
    }.filterNotNull()

/**
 * FormFormat has only the InputsFormat branch here. Its title items are reduced to their title
 * strings, and its sections are not passed to the entry.
 */
internal fun FormFormat.toFormEntry(parentEntryId: String): FormEntry = when (this) {
    is FormFormat.InputsFormat -> FormEntry(
        parentEntryId = parentEntryId,
        formTitle = formTitle.title,
        message = message.title,
    )
}

/**
 * SelectInput and OptionPickerInput both become OptionInputEntry. A picker is told apart only by
 * inputType = OptionPickerInput, which toInput reads back, and it always gets multipleSelection
 * false. Option items and entered values are not passed to any of these entries.
 */
internal fun Input.toInputEntry(parentSectionId: Long): InputEntry = when (this) {
    is Input.SelectInput -> InputEntry.OptionInputEntry(
        parentSectionId = parentSectionId,
        id = id,
        label = label.title,
        hintText = hintText,
        required = required,
        multipleSelection = multipleSelection,
    )
    is Input.TextInput -> InputEntry.TextInputEntry(
        parentSectionId = parentSectionId,
        id = id,
        label = label.title,
        hintText = hintText,
        required = required,
        textInputType = textInputType,
        placeholder = placeholder,
        prefixText = prefixText,
        maximumCharacterCount = maximumCharacterCount,
        textContentType = textContentType,
        keyboardType = keyboardType,
    )
    is Input.OptionPickerInput -> InputEntry.OptionInputEntry(
        parentSectionId = parentSectionId,
        id = id,
        label = label.title,
        hintText = hintText,
        required = required,
        multipleSelection = false,
        selectedOptionIndex = selectedOptionIndex,
        inputType = Input.InputType.OptionPickerInput,
    )
    is Input.DatePickerInput -> InputEntry.DatePickerInputEntry(
        parentSectionId = parentSectionId,
        id = id,
        label = label.title,
        hintText = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        minimumDate = minimumDate,
        maximumDate = maximumDate,
    )
}

/**
 * Selected-options values keep no value or valueType, because the chosen options are not part of
 * this row; toInputValues later takes them from the holder's options. Single values keep their
 * text from toText together with the matching valueType, so toValue can parse them back.
 */
internal fun InputValue.toInputValueEntry(parentEntryId: String): InputValueEntry = when (this) {
    is InputValue.SelectedOptionsInputValue -> InputValueEntry(
        parentEntryId = parentEntryId,
        inputValueType = inputValueType,
        inputValueId = inputId,
        inputValueLabel = inputlabel?.title,
        valueType = null,
        value = null,
    )
    is InputValue.SingleInputValue -> InputValueEntry(
        parentEntryId = parentEntryId,
        inputValueType = inputValueType,
        inputValueId = inputId,
        inputValueLabel = inputlabel?.title,
        valueType = value.valueType,
        value = value.toText(),
    )
}

/**
 * Only the section metadata is kept and the section's input is not passed along. sectionType is
 * pinned to SingleInputSection so toSection can match it later.
 */
internal fun InputSection.toSectionEntry(parentEntryId: String): SectionEntry = when (this) {
    is InputSection.SingleInputSection -> SectionEntry(
        parentEntryId = parentEntryId,
        nextSectionInputId = nextSectionInputId,
        submitForm = submitForm,
        sectionType = InputSection.SectionType.SingleInputSection,
    )
}

/**
 * Copies the error fields unchanged and tags them with the parent id. FormErrorMapper does the
 * reverse, without the id.
 */
internal fun FormError.toErrorEntry(parentEntryId: String): FormErrorEntry = FormErrorEntry(
    parentEntryId = parentEntryId,
    errorType = errorType,
    errorMessage = errorMessage,
    errorCode = errorCode,
)

/**
 * resultType is always FormInputsResponse, and only the form title's text is kept.
 */
internal fun FormResponseFormat.InputsFormResponseFormat.toResultEntry(parentEntryId: String): FormResponseEntity =
    FormResponseEntity(
        parentEntryId = parentEntryId,
        resultType = FormResult.FormResultType.FormInputsResponse,
        formTitle = formTitle.title,
    )

/**
 * Reverse of RecordResultMapper, with the parent id added.
 */
internal fun RecordResult.toRecordEntry(parentEntryId: String): RecordResultEntity = RecordResultEntity(
    parentEntryId = parentEntryId,
    recordReferenceId = recordReferenceId,
    isCreated = isCreated,
    resultMessage = resultMessage,
)

/**
 * Rebuilds an SDK option input from the entry and its option entries. Each option's parentEntryId
 * comes from the entry's parentSectionId.
 */
internal fun InputEntry.OptionInputEntry.OptionInputHolder.toInput(): Input {
    val option = entry
    // Any inputType other than OptionPickerInput, null included, yields a SelectInput. This
    // matches toInputEntry, which passes inputType only for pickers.
    return when (option.inputType) {
        // A picker takes selectedOptionIndex but not multipleSelection, and the SelectInput branch
        // takes the reverse. In both branches a null label becomes an empty title.
        Input.InputType.OptionPickerInput -> Input.OptionPickerInput(
            id = option.id,
            label = TitleItem.DefaultTitleItem(option.label.orEmpty()),
            hintText = option.hintText,
            required = option.required,
            optionItems = map(options) { it.toOptionItem(entry.parentSectionId) },
            selectedOptionIndex = option.selectedOptionIndex,
        )
        else -> Input.SelectInput(
            id = option.id,
            label = TitleItem.DefaultTitleItem(option.label.orEmpty()),
            hintText = option.hintText,
            required = option.required,
            optionItems = map(options) { it.toOptionItem(entry.parentSectionId) },
            multipleSelection = option.multipleSelection,
        )
    }
}

/**
 * Inverse of the DatePickerInput branch of toInputEntry. A null label becomes an empty title, and
 * no entered value is restored.
 */
internal fun InputEntry.DatePickerInputEntry.toDatePickerInput(): Input.DatePickerInput =
    Input.DatePickerInput(
        id = id,
        label = TitleItem.DefaultTitleItem(label.orEmpty()),
        hintText = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        minimumDate = minimumDate,
        maximumDate = maximumDate,
    )

/**
 * Inverse of the TextInput branch of toInputEntry. A null label becomes an empty title, and no
 * entered value is restored.
 */
internal fun InputEntry.TextInputEntry.toTextInput(): Input.TextInput = Input.TextInput(
    id = id,
    label = TitleItem.DefaultTitleItem(label.orEmpty()),
    hintText = hintText,
    required = required,
    textInputType = textInputType,
    placeholder = placeholder,
    prefixText = prefixText,
    maximumCharacterCount = maximumCharacterCount,
    textContentType = textContentType,
    keyboardType = keyboardType,
)

/**
 * The first non-null input wins, checked in the order option, date, text. With none present, or no
 * stored section type, the result is null, and toFormFormat drops that section.
 */
internal fun SectionWrapper.toSection(): InputSection.SingleInputSection? = when (section.sectionType) {
    InputSection.SectionType.SingleInputSection -> {
        val input = optionHolder?.toInput() ?: dateInput?.toDatePickerInput() ?: textInput?.toTextInput()
        input?.let {
            // Only the input is rebuilt; nextSectionInputId and submitForm come straight from the
            // kept section.
            InputSection.SingleInputSection(
                input = it,
                nextSectionInputId = section.nextSectionInputId,
                submitForm = section.submitForm,
            )
        }
    }
    null -> null
}

/**
 * parentEntryId is the numeric section id as a string. A missing title becomes an empty title.
 */
internal fun OptionEntry.toOptionItem(parentSectionId: Long): OptionItem.TypedOptionItem.TitleOptionItem =
    OptionItem.TypedOptionItem.TitleOptionItem(
        optionId = id,
        parentEntryId = parentSectionId.toString(),
        titleItem = TitleItem.DefaultTitleItem(title.orEmpty()),
    )

/**
 * Sections that toSection cannot rebuild are removed by filterNotNull, so the form can end up with
 * fewer sections than the wrapper holds. actions is always empty, and a null title or message
 * becomes an empty title.
 */
internal fun FormWithSections.toFormFormat(): FormFormat.InputsFormat = FormFormat.InputsFormat(
    formTitle = TitleItem.DefaultTitleItem(form.formTitle.orEmpty()),
    message = TitleItem.DefaultTitleItem(form.message.orEmpty()),
    sections = map(sections, SingleSectionMapper).filterNotNull(),
    actions = emptyList(),
)

/**
 * A null list gives an empty list. Otherwise each entry goes through FormErrorMapper, which drops
 * the parent id.
 */
internal fun List<FormErrorEntry>?.toFormErrors(): List<FormError> =
    this?.let { map(it, FormErrorMapper) } ?: emptyList()

/**
 * Same null handling as toFormErrors, with RecordResultMapper applied to each entity.
 */
internal fun List<RecordResultEntity>?.toRecordResults(): List<RecordResult> =
    this?.let { map(it, RecordResultMapper) } ?: emptyList()

internal fun List<InputValueWithOptions>?.toInputValues(): List<InputValue> {
    if (this == null) return emptyList()
    return mapNotNull { holder ->
        val inputValue = holder.inputValue
        when (inputValue.inputValueType) {
            // A single value whose text no longer parses is skipped. For example, "abc" kept with
            // IntegerValue gives null from toIntOrNull, so that entry produces nothing.
            InputValue.InputValueType.SingleInputValue ->
                inputValue.toValue()?.let { value ->
                    InputValue.SingleInputValue(
                        inputId = inputValue.inputValueId,
                        inputlabel = inputValue.inputValueLabel?.let { TitleItem.DefaultTitleItem(it) },
                        value = value,
                    )
                }
            // Options carry only their ids, taken from the holder's options, and their titles are
            // not restored.
            InputValue.InputValueType.SelectedOptionsInputValue -> InputValue.SelectedOptionsInputValue(
                inputId = inputValue.inputValueId,
                inputlabel = inputValue.inputValueLabel?.let { TitleItem.DefaultTitleItem(it) },
                options = holder.options.map { option -> OptionItem.SelectionsOptionItem(option.id) },
            )
            // Entries with no inputValueType are dropped by mapNotNull.
            null -> null
        }
    }
}

/**
 * A picker holds at most one chosen value, so the list has zero or one option id. An empty list
 * means nothing is chosen.
 */
internal fun Input.OptionPickerInput.toOptionPickerSelection(): InputValue.SelectedOptionsInputValue =
    InputValue.SelectedOptionsInputValue(
        inputId = id,
        inputlabel = label,
        options = value?.let { listOf(OptionItem.SelectionsOptionItem(it.optionId)) } ?: emptyList(),
    )

/**
 * Each chosen option becomes a SelectionsOptionItem by its id alone, without its title.
 */
internal fun Input.SelectInput.toSelectInputSelection(): InputValue.SelectedOptionsInputValue =
    InputValue.SelectedOptionsInputValue(
        inputId = id,
        inputlabel = label,
        options = value.map { OptionItem.SelectionsOptionItem(it.optionId) },
    )

/**
 * Returns null when the picked value is absent or cannot be parsed for its responseValueType, so
 * such a picker yields no input value.
 */
internal fun Input.DatePickerInput.toDatePickerValue(): InputValue.SingleInputValue? =
    getDatePickerValue()?.let { value ->
        InputValue.SingleInputValue(
            inputId = id,
            inputlabel = label,
            value = value,
        )
    }

/**
 * Returns null when the typed text is absent or cannot be parsed for its responseValueType, so
 * such a text input yields no input value.
 */
internal fun Input.TextInput.toTextInputValue(): InputValue.SingleInputValue? =
    getTextInputValue()?.let { value ->
        InputValue.SingleInputValue(
            inputId = id,
            inputlabel = label,
            value = value,
        )
    }

/**
 * Integer and double texts that fail to parse give null, for example "3.5" with IntegerValue.
 * Text, date and date-time keep the string as it is, without checking it. With no valueType the
 * text is treated as TextValue. A null value gives null in every branch except URL, which hands it
 * to UriParser.
 */
private fun parseValue(value: String?, valueType: ValueType?): Value? = when (valueType) {
    ValueType.TextValue -> value?.let { Value.TextValue(it) }
    ValueType.IntegerValue -> value?.toIntOrNull()?.let { Value.IntegerValue(it) }
    ValueType.DoubleValue -> value?.toDoubleOrNull()?.let { Value.DoubleValue(it) }
    ValueType.UrlValue -> UriParser.parse(value)?.let { uri -> Value.UrlValue(uri) }
    ValueType.DateValue -> value?.let { Value.DateValue(it) }
    ValueType.DateTimeValue -> value?.let { Value.DateTimeValue(it) }
    else -> value?.let { Value.TextValue(it) }
}

/**
 * Public entry point used by toDatePickerValue. It parses the picker's current value by its
 * responseValueType.
 */
fun Input.DatePickerInput.getDatePickerValue(): Value? = parseValue(value, responseValueType)

/**
 * Public entry point used by toTextInputValue. It parses the input's current text by its
 * responseValueType.
 */
fun Input.TextInput.getTextInputValue(): Value? = parseValue(value, responseValueType)
