package app.form

import app.forms.model.FormEntry

/**
 * A form message's form with its sections.
 */
data class FormWithSections(
    val form: FormEntry,
    val sections: List<SectionWrapper>,
)
