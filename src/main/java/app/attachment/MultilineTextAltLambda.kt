package app.attachment

import androidx.compose.runtime.Composable

/**
 * Body of [MessageBubbleLambdas.multilineTextAlt]: one letter per line.
 */
@Composable
internal fun MultilineTextAltLambda() {
    // Same ten one-letter lines as multilineText, used by trailingField.
    p1.b(
        "H\ne\nl\nl\no\nW\no\nr\nl\nd",
    )
}
