/*
 * Turns an optional string into a UUID, giving null when the input is null or unparsable.
 */
package app.network7

import java.util.UUID

object UuidParser {
    public fun parseUuid(uuidStr: String?) : UUID? {
        if (uuidStr != null) {
            try {
                // Any exception thrown by the parse leads to the null return below.
                return UUID.fromString(uuidStr)
            } catch (e: Exception) {
                // return null at the end
            }
        }
        return null
    }
}
