package app.attachment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Body of [MessageBubbleLambdas.multilineText]: one letter per line.
 */
@Composable
internal fun MultilineTextLambda() {
    // Each newline breaks the text, giving ten lines of one letter.
    Text(
        "H\ne\nl\nl\no\nW\no\nr\nl\nd",
    )
}
