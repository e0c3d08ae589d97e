/*
 * Shows terms-and-conditions text whose URL annotations open through the platform URI handler when
 * tapped, followed by a checkbox when acceptance is required.
 */
package dorveno.ui.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import app.form.theme.Spacing
import app.form.theme.branding
import app.dorveno.toAnnotatedString
import dorveno.components.FormCheckbox

@OptIn(ExperimentalTextApi::class)
@Composable
fun TermsAndConditionsField(
    modifier: Modifier = Modifier,
    termsAndConditions: TermsAndConditions,
    showError: Boolean = false,
    readOnly: Boolean = false
) {
    // Read once during composition, so the click lambda can open links without reaching
    // composition locals itself.
    val uriHandler = LocalUriHandler.current
    Column(modifier = modifier.fillMaxWidth()) {
        // With no spannableString, no text is shown and only the checkbox step can render.
        val clickableText = termsAndConditions.spannableString?.toAnnotatedString()
        clickableText?.also {
            // The tap offset is used as both range ends, so only annotations covering that
            // character match. The first match is opened, and a tap on plain text does nothing.
            ClickableText(
                text = it,
                modifier = Modifier.padding(top = Spacing.PaddingTokens.medium),
                style = TextStyle(
                    MaterialTheme.branding.colors.textColor
                ),
                onClick = { offset ->
                    clickableText.getUrlAnnotations(
                        offset,
                        offset
                    ).firstOrNull()?.also { annotation ->
                        uriHandler.openUri(annotation.item.url)
                    }
                })
        }
        // Only a value equal to true shows the checkbox, which is disabled when readOnly is set.
        if (termsAndConditions.isTermsAndConditionsRequired == true) {
            FormCheckbox(formField = termsAndConditions, disabled = readOnly, checked = showError)
        }
    }
}
