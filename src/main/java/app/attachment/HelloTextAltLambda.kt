package app.attachment

import androidx.compose.runtime.Composable

/**
 * Body of helloTextAlt; same text as helloText, used by textFieldAlt.
 */
@Composable
internal fun HelloTextAltLambda() {
    p1.b("Hello World")
}
