package formresponse

import app.form.InputValueWithOptions
import app.forms.record.FormErrorEntry
import app.forms.record.FormResponseEntity
import app.forms.record.RecordResultEntity

/**
 * A form-response message: the response row, the submitted values, the records it created and
 * its errors.
 */
data class FormResponse(
    val formResponse: FormResponseEntity,
    val inputs: List<InputValueWithOptions>,
    val records: List<RecordResultEntity>,
    val errors: List<FormErrorEntry>,
)
