/*
 * Draws a full-screen prompt asking whether to leave a form. A title and a message are centred
 * vertically in the space above two full-width buttons, with leave on top and cancel below. The
 * caller decides what each choice does through the two callbacks. The button labels come from the
 * shared lambdas in FormLeaveScreenSingletons, which set each label's text color to match its
 * button's container color.
 */
package app.form.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.R
import app.form.theme.branding

@Composable
public fun FormLeaveScreen(
  onLeaveSelected: () -> Unit,
  onCancelSelected: () -> Unit
) {
  // Padding comes before background, so the branding background is painted only inside the 12dp
  // inset and not over the outer margin.
  Column(modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(12.dp).background(MaterialTheme.branding.colors.background), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
    // weight(1f) gives this row all the height left after the two button rows and the 12dp gaps.
    // That pushes the buttons to the bottom and lets the text centre vertically in the remaining
    // space.
    Row(modifier = Modifier.fillMaxHeight().fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
      Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Text(modifier = Modifier.padding(horizontal = 16.dp), text = stringResource(R.string.form_leave_title), textAlign = TextAlign.Center, style =
            MaterialTheme.typography.titleMedium)
        Text(modifier = Modifier.padding(horizontal = 16.dp), text = stringResource(R.string.form_leave_message),
            textAlign = TextAlign.Center)
      }
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      // The primary container color pairs with the onPrimary text color set in leaveButtonLabel.
      ElevatedButton(modifier = Modifier.fillMaxWidth(), onClick = onLeaveSelected, shape =
          RoundedCornerShape(4.dp), colors = ButtonDefaults.buttonColors(containerColor =
          MaterialTheme.branding.colors.primary), content = FormLeaveScreenSingletons.leaveButtonLabel)
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      // The secondary container color pairs with the onSecondary text color set in
      // cancelButtonLabel.
      ElevatedButton(modifier = Modifier.fillMaxWidth(), onClick = onCancelSelected, shape =
          RoundedCornerShape(4.dp), colors = ButtonDefaults.buttonColors(containerColor =
          MaterialTheme.branding.colors.secondary), content = FormLeaveScreenSingletons.cancelButtonLabel)
    }
  }
}
