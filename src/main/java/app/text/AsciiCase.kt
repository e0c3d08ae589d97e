package app.text

/**
 * Returns a copy of this string in which only the ASCII letters A-Z
 * are converted to lower case.
 */
fun String.toAsciiLowerCase(): String {
    val sb = StringBuilder(this.length)
    for (i in this.indices) {
        var ch = this[i]
        // If char is uppercase ASCII letter, convert it to lowercase
        if ('A' <= ch && ch < '[')
            ch = ch.lowercaseChar()
        sb.append(ch)
    }
    return sb.toString()
}

/**
 * Returns a copy of this string in which only the ASCII letters a-z
 * are converted to upper case.
 */
fun String.toAsciiUpperCase(): String {
    val sb = StringBuilder(this.length)
    for (i in this.indices) {
        var ch = this[i]
        // If char is lowercase ASCII letter, convert it to uppercase
        if ('a' <= ch && ch < '{')
            ch = ch.uppercaseChar()
        sb.append(ch)
    }
    return sb.toString()
}
