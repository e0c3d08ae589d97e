package app.form

import app.forms.model.InputEntry
import app.forms.model.SectionEntry

/**
 * One form section with its inputs, one list per input kind.
 */
data class SectionWrapper(
    val section: SectionEntry,
    val optionInputs: List<InputEntry.OptionInputEntry>,
    val datePickerInputs: List<InputEntry.DatePickerInputEntry>,
    val textInputs: List<InputEntry.TextInputEntry>,
)
