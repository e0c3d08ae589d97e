/*
 * Shows a string in Compose through a platform TextView, so email addresses, phone numbers, web
 * URLs and map addresses become clickable links. The TextView is kept across recompositions, and
 * AndroidView applies a remembered update lambda that copies colours, sizes, spacing and text onto
 * it.
 */
package ui.scaffold

import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AutoLinkText(text: String, modifier: Modifier = Modifier, textColor: Color = Color.Black, linkColor: Color = textColor, style: TextStyle = LocalTextStyle.current, selectable: Boolean = false) {
    val context = LocalContext.current
    val textView = remember { TextView(context) }
    // Keyed on every parameter, so a change to any of them builds a new lambda and AndroidView
    // reapplies every setting.
    val update = remember(selectable, textColor, linkColor, style, text) {
        { it: TextView ->
            it.autoLinkMask = Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.WEB_URLS or Linkify.MAP_ADDRESSES
            it.setTextIsSelectable(selectable)
            it.linksClickable = true
            it.setTextColor(textColor.toArgb())
            it.setLinkTextColor(linkColor.toArgb())
            it.setTextSize(style.fontSize.value)
            // Scales the style value by 0.08, so a letter spacing of 2 sp becomes 0.16 on the
            // view.
            it.letterSpacing = (style.letterSpacing.value * 0.08f)
            it.setLineSpacing(style.lineHeight.value, 0.78f)
            // Set after autoLinkMask because the view runs link detection when text is assigned.
            it.text = text
        }
    }
    AndroidView(factory = { textView }, modifier = modifier, update = update)
}
