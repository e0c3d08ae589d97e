package app.util

/**
 * Object used to parse a size enclosed in angle brackets out of a message
 */
object MaxAgeParser {
    /**
     * Parses the byte count between '<' and '>' out of the message string and
     * returns it in megabytes, or 5 if it cannot be parsed
     */
    fun parseMegabytes(message: String?): Int {
        var toMb = 5 // default value

        if (message != null) {
            try {
                // Without "<" the start index is 0; without ">" substring throws and the default 5
                // stays.
                toMb = message.substring(message.indexOf("<") + 1, message.indexOf(">"))
                    .toIntOrNull()?.let {
                        // Whole megabytes rounded down: "<10485760>" gives 10, and anything under
                        // 1048576 gives 0.
                        it.floorDiv(1024 * 1024)
                    } ?: 5
            } catch (e: Exception) {
                // do nothing
            }
        }

        return toMb
    }
}
