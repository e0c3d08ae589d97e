package app.compose.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * A label or value of an info column: it spans the column, so label and value line up at its start.
 */
fun Modifier.infoText(): Modifier = this.fillMaxWidth()
