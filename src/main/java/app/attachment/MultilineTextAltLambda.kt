package app.attachment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Body of [MessageBubbleLambdas.multilineTextAlt]: one letter per line.
 */
@Composable
internal fun MultilineTextAltLambda() {
    // Same ten one-letter lines as multilineText, used by trailingField.
    Text(
        "H\ne\nl\nl\no\nW\no\nr\nl\nd",
    )
}
