/*
 * Shows a pre-chat field as a full-width checkbox, with its disabled and checked states taken from
 * the enabled and showErrors flags.
 */
package dorveno.ui.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import dorveno.components.FormCheckbox

@Composable
fun DorveNoCheckboxField(
    modifier: Modifier = Modifier,
    dorveNoField: PreChatField,
    showErrors: Boolean = false,
    enabled: Boolean = false
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Because enabled defaults to false, the checkbox stays disabled unless the caller opts
        // in.
        FormCheckbox(
            formField = dorveNoField,
            disabled = !enabled,
            checked = showErrors,
        )
    }
}
