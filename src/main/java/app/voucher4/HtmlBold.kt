package app.voucher4

import android.text.Html
import android.text.Spanned

// The first "__" opens a bold tag, every following "__" closes one.
fun String.toBoldHtml(): Spanned = Html.fromHtml(this.replaceFirst("__", "<b>").replace("__","</b>"))
