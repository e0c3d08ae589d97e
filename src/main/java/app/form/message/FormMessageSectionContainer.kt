package app.form.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.Spacing.RadiusTokens
import app.form.theme.smiTheme

/**
 * This composable manages the display and user interaction for a single section of a form message.
 * It handles input validation, error display, and navigation between sections.
 */
@Composable
fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (FormAction) -> Unit,
    section: InputSection.SingleInputSection,
){
    // State to hold the current validation error for the section
    var error by remember(section) { mutableStateOf<Input.ValidationError?>(null) }

    // Flag indicating whether this section is the last one and should submit the form
    val submitForm: Boolean = section.submitForm ?: false

    // Main container column for the section
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(PaddingTokens.large)
            .background(MaterialTheme.smiTheme.branding.surface),
        verticalArrangement = Arrangement.spacedBy(PaddingTokens.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Section content takes all remaining height above the navigation row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Render the message section content and pass in any validation error
            FormMessageSection(section = section, validationError = error)
        }

        // Row with the Back button, the progress indicator and the Next/Submit button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(PaddingTokens.large),
            verticalAlignment = Alignment.CenterVertically
        ){
            // Back button triggers navigation to previous section
            ElevatedButton(
                onClick = { moveSection(FormAction.Back) },
                shape = RoundedCornerShape(RadiusTokens.md),
                colors = ButtonDefaults.elevatedButtonColors(
                    containerColor = MaterialTheme.smiTheme.branding.secondary,
                    contentColor = MaterialTheme.smiTheme.branding.onSecondary
                )
            ) {
                // Back never calls validate(), so leaving a section with invalid input is always
                // allowed. The error state is keyed on the section, so any message shown here
                // resets to null when another section arrives.
                Text(stringResource(R.string.back))
            }

            // Linear progress indicator showing form completion progress
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = MaterialTheme.smiTheme.branding.primary,
                trackColor = MaterialTheme.smiTheme.branding.surfaceVariant,
            )

            // The last section submits the form, every other one moves to the next section
            val buttonContainerColor = if (submitForm) {
                // Both button colors follow the same submitForm flag as the label, so a section
                // with no submitForm value (null) gets the Next colors and text.
                MaterialTheme.smiTheme.branding.submitButton
            } else {
                MaterialTheme.smiTheme.branding.nextButton
            }
            val buttonContentColor = if (submitForm) {
                MaterialTheme.smiTheme.branding.onSubmitButton
            } else {
                MaterialTheme.smiTheme.branding.onNextButton
            }
            // Only the resource ID is chosen here. The text is resolved inside the button content,
            // where stringResource can read the current locale during composition.
            val buttonText = if (submitForm) R.string.submit else R.string.next

            // Next/Submit button triggers validation and then navigation or submission
            ElevatedButton(
                onClick = {
                    error = section.validate()

                    // Only proceed if validation has passed
                    if (error == null){
                        // This runs only after validate() returned null on this same click, so
                        // Submit and Next both require the current section's input to pass. A
                        // failed check leaves the section in place and shows its error instead.
                        if (submitForm) {
                            moveSection(FormAction.Submit)
                        } else {
                            // Any section whose submitForm is false or missing moves forward
                            // rather than submitting.
                            moveSection(FormAction.Next)
                        }
                    }
                },
                enabled = true,
                shape = RoundedCornerShape(RadiusTokens.md),
                colors = ButtonDefaults.elevatedButtonColors(
                    containerColor = buttonContainerColor,
                    contentColor = buttonContentColor
                )
            ) {
                Text(stringResource(buttonText))
            }
        }
    }
}
