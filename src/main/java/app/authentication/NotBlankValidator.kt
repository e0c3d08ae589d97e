/*
 * Returns true only for a non-null string with a non-whitespace character.
 */
package app.authentication

class NotBlankValidator {
    fun isNotBlank(fieldText: String?): Boolean = fieldText?.isNotBlank() == true
}
