// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): turns the
// deployment's terms-and-conditions label, which may carry HTML links, into text with URL spans.
// Only the member that the in-tree code calls.
package com.salesforce.android.smi.core.internal.util

import android.text.SpannableString
import androidx.core.text.HtmlCompat

object TermsAndConditionsUtil {
    fun a(label: String): SpannableString =
        SpannableString(HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_COMPACT))
}
