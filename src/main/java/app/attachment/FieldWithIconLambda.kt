package app.attachment

import androidx.compose.runtime.Composable

/**
 * Body of [MessageBubbleLambdas.fieldWithIcon]: a bubble not sent by the user, with the
 * multiline text as content and the icon box as avatar.
 */
@Composable
internal fun FieldWithIconLambda() {
    // Uses the Alt avatar and text; trailingField uses the other copies with isFromUser true.
    MessageBubble(
        isOutbound = false,
        header = MessageBubbleLambdas.columnLayoutAlt,
        textMessage = "",
        content = MessageBubbleLambdas.multilineText
    )
}
