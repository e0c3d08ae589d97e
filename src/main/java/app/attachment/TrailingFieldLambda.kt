package app.attachment

import androidx.compose.runtime.Composable

/**
 * Body of [MessageBubbleLambdas.trailingField]: a bubble sent by the user, with the
 * multiline text as content and the icon box as avatar.
 */
@Composable
internal fun TrailingFieldLambda() {
    // Mirror of fieldWithIcon with isFromUser true, using the non-Alt avatar and text lambdas.
    MessageBubble(
        isOutbound = true,
        header = MessageBubbleLambdas.columnLayout,
        textMessage = "",
        content = MessageBubbleLambdas.multilineTextAlt,
    )
}
