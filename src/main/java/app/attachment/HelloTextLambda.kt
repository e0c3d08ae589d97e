/*
 * Renders a fixed greeting that TextFieldLambda shows inside an outbound bubble.
 */
package app.attachment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Body of [MessageBubbleLambdas.helloText].
 */
@Composable
internal fun HelloTextLambda() {
    Text("Hello World")
}
