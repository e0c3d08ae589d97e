package app.attachment

import androidx.compose.runtime.Composable

/**
 * Body of [MessageBubbleLambdas.helloText].
 */
@Composable
internal fun HelloTextLambda() {
    // Literal text, not a string resource like the one paddedText uses.
    p1.b("Hello World")
}
