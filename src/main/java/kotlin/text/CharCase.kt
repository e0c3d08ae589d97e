package kotlin.text

// Title case of a character. When upper casing expands it to several chars, only the first stays upper case,
// except for '\u0149', whose expansion is returned as it is.
public fun Char.a(): String {
    // Example: 'ß' uppercases to "SS", so its title case becomes "Ss".
    val str = toString().uppercase()
    return if (str.length > 1) {
        if (this == '\u0149') str else str[0] + str.substring(1).lowercase()
    } else {
        Character.toTitleCase(this).toString()
    }
}
