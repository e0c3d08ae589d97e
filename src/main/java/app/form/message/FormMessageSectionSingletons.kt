/*
 * Holds a single RowScope content lambda that shows the message-section button label from string
 * resources, created once and reused wherever it is passed.
 */
package app.form.message

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.form.R

public object FormMessageSectionSingletons {
  public val messageSectionLabelLambda: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.form_message_section_button_label))
  }
}
