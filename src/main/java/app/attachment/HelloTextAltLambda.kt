/*
 * Renders a fixed greeting that TextFieldAltLambda shows inside an inbound bubble.
 */
package app.attachment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun HelloTextAltLambda() {
    Text("Hello World")
}
