package app.form

import app.forms.model.InputValueEntry
import entity.OptionEntry

/**
 * One submitted input value with the options it selected.
 */
data class InputValueWithOptions(
    val inputValue: InputValueEntry,
    val options: List<OptionEntry>,
)
