package text

/**
 * Tidies a full name for display: leading and trailing spaces go, and the runs of spaces left by
 * an empty first or last name shrink to one.
 */
fun formatFullName(fullName: String): String =
    fullName.trim().split(Regex("\\s+")).joinToString(" ")
