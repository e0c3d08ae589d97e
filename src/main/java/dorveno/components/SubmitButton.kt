package dorveno.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.form.theme.Spacing
import app.form.theme.branding

/**
 * The pre-chat form's full-width submit button under the fields.
 */
@Composable
fun SubmitButton(submitEnabled: Boolean, onSubmitForm: () -> Unit) {
    val dorveNo = MaterialTheme.branding.dorvenoBranding
    Button(
        onClick = onSubmitForm,
        modifier = Modifier.fillMaxWidth().padding(Spacing.PaddingTokens.xLarge),
        enabled = submitEnabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = dorveNo.dorvenoButton,
            contentColor = dorveNo.dorvenoButtonText,
            disabledContainerColor = dorveNo.dorvenoDisabled,
        ),
        content = ComposableSingletons.buttonContent,
    )
}
