package app.common.extension

import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Returns a decimal separator (e.g. "." or ",") for given locale, dot "." as default.
 */
fun decimalSeparator(locale: Locale): String {
    val symbols = DecimalFormatSymbols.getInstance(locale)

    // "." is returned only when no symbols instance is available.
    if (symbols != null) {
        return symbols.decimalSeparator.toString()
    } else {
        return "."
    }
}

/**
 * Returns a grouping separator (e.g. "." or ",") for given locale, comma "," as default.
 */
fun groupingSeparator(locale: Locale): String {
    val symbols = DecimalFormatSymbols.getInstance(locale)

    // "," is returned only when no symbols instance is available.
    if (symbols != null) {
        return symbols.groupingSeparator.toString()
    } else {
        return ","
    }
}
