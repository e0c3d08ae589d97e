package app.form

import app.forms.model.InputEntry
import app.forms.model.SectionEntry

/**
 * One form section with its input: at most one of each input kind is stored per section.
 */
data class SectionWrapper(
    val section: SectionEntry,
    val optionHolder: InputEntry.OptionInputEntry.OptionInputHolder?,
    val dateInput: InputEntry.DatePickerInputEntry?,
    val textInput: InputEntry.TextInputEntry?,
)
