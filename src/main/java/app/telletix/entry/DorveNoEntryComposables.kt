/*
 * Holds two composable lambdas: a title from pre_chat_title, at most 125 dp wide in the branding
 * title color, and a body calling showDorveNoBubble with an empty lambda.
 */
package app.telletix.entry

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.form.theme.branding

object DorveNoEntryComposables {

	val titleContent: @Composable () -> Unit = {
		val dorveNoTitle: String = stringResource(R.string.pre_chat_title)
		Text(
				text = dorveNoTitle,
				modifier = Modifier.widthIn(max = 125.dp),
				color = MaterialTheme.branding.colors.title,
				style = MaterialTheme.typography.titleMedium
		)
	}

	val bodyContent: @Composable () -> Unit = {
		showDorveNoBubble {}
	}

}
