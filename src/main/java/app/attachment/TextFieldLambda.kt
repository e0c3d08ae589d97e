package app.attachment

import androidx.compose.runtime.Composable

/**
 * Body of [MessageBubbleLambdas.textField]: a bubble sent by the user.
 */
@Composable
internal fun TextFieldLambda() {
    // Passes no avatar, unlike trailingField, which is also from the user.
    MessageBubble(
        isOutbound = true,
        textMessage = "",
        // Call the globally defined lambda inside the 'content' slot.
        content = MessageBubbleLambdas.helloText,
    )
}
