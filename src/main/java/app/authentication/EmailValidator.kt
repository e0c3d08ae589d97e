/*
 * Checks, case-insensitively, that the whole string is a local part, an @, dotted domain labels
 * and a 2–64 letter ending.
 */
package app.authentication

import java.util.regex.Pattern

class EmailValidator {
    companion object

    fun isValidEmail(email: String): Boolean =
        Pattern.compile(
            "(?i)([0-9a-z._%+-]+@([a-z0-9-]+\\.)+[a-z]{2,64})",
        )
            .matcher(email).matches()
}
