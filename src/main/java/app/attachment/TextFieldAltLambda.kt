/*
 * Wraps the helloTextAlt greeting in an inbound bubble whose text message is empty.
 */
package app.attachment

import androidx.compose.runtime.Composable

@Composable
internal fun TextFieldAltLambda() {
    MessageBubble(
        isOutbound = false,
        textMessage = "",
        content = MessageBubbleLambdas.helloTextAlt,
    )
}
