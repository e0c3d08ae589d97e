package app.form.validation

import android.content.Context
import app.ui.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * The text shown under a form input whose answer can't be sent.
 */
object ValidationErrorMessages {
    fun message(error: Input.ValidationError, context: Context): String = when (error) {
        Input.ValidationError.Required -> context.getString(R.string.form_error_required)
        Input.ValidationError.InvalidValue -> context.getString(R.string.form_error_invalid_value)
    }
}
