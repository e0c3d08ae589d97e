package app.attachment

import androidx.compose.runtime.Composable

/**
 * Composable lambdas shared by the message bubble samples, kept in one object so they can be
 * passed as slot content to [MessageBubble] and reused by each other.
 */
object MessageBubbleLambdas {

    /**
     * Each lambda only calls its composable body, so every bubble that uses a slot shares that one
     * instance.
     */
    val paddedText: @Composable (() -> Unit) = { PaddedTextLambda() }

    val helloText: @Composable (() -> Unit) = { HelloTextLambda() }

    val textField: @Composable (() -> Unit) = { TextFieldLambda() }

    val helloTextAlt: @Composable () -> Unit = { HelloTextAltLambda() }

    val textFieldAlt: @Composable (() -> Unit) = { TextFieldAltLambda() }

    /**
     * Bodies that read sibling properties do so only when run, so the declaration order here does
     * not matter.
     */
    val columnLayout: @Composable (() -> Unit) = { ColumnLayoutLambda() }

    val multilineTextAlt: @Composable () -> Unit = { MultilineTextAltLambda() }

    val trailingField: @Composable () -> Unit = { TrailingFieldLambda() }

    val columnLayoutAlt: @Composable (() -> Unit) = { ColumnLayoutAltLambda() }

    val multilineText: @Composable () -> Unit = { MultilineTextLambda() }

    val fieldWithIcon: @Composable () -> Unit = { FieldWithIconLambda() }

    val switchOn: @Composable (()-> Unit) = { SwitchOnLambda() }

    val switchOff: @Composable (()-> Unit) = { SwitchOffLambda() }

}
