/*
 * A single lazy-list item lambda that adds a vertical gap of spacing16, kept as an object property
 * so the same instance is reused.
 */
package subscription.invoices.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.SpacingScale

internal object ComposableSingletons {
    val invoicesContentLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(SpacingScale.spacing16))
    }
}
