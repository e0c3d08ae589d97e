package app.ui.extensions

import android.text.Html
import android.text.Spanned

/**
 * Translates a String with simple bold markers to a Spanned via Html.fromHtml. Note each bold
 * portion should have a double underscore before and after it:
 * ```
 * " __simple__ example. "
 * ```
 */
fun String.toBoldHtml(): Spanned {
    var localString = this
    // Each pass replaces the next two markers, so "__a__ __b__" becomes "<b>a</b> <b>b</b>".
    while (localString.contains("__")) {
        localString = localString
            .replaceFirst("__", "<b>")
            .replaceFirst("__", "</b>")
    }
    return Html.fromHtml(localString)
}
