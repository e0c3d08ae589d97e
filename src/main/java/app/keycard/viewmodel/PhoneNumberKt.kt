package app.keycard.viewmodel

/**
 * Removes every "null" occurrence and trims surrounding whitespace.
 */
fun String.cleanNumber(): String {
    return replace("null", "")
        .trimNumber()
}

fun String.trimNumber(): String {
    return trimStart()
        .trim()
}

/**
 * A leading "+" or "00" is dropped; otherwise one leading "0" goes, so "0612" becomes "612".
 */
fun String.removeDialPrefix(): String {
    return when {
        startsWith("+") -> {
            removePrefix("+")
        }

        // Checked before the single-zero branch so "0031" becomes "31", not "031".
        startsWith("00") -> {
            removePrefix("00")
        }

        else -> {
            removePrefix("0")
        }
    }
}

/**
 * A local number as typed, ready to follow a calling code: spaces and any dial prefix removed.
 */
fun normalizePhoneNumber(number: String): String {
    return number.cleanNumber()
        .replace(" ", "")
        .removeDialPrefix()
}
