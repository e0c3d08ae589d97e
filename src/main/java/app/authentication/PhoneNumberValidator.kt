/*
 * Accepts only a whole string made of a plus sign and two or more digits, e.g. "+44".
 */
package app.authentication

import java.util.regex.Pattern

class PhoneNumberValidator {

    companion object

    fun isValidPhoneNumber(email: String): Boolean =
        Pattern.compile("[+]{1}[0-9]{2,}").matcher(email).matches()
}
