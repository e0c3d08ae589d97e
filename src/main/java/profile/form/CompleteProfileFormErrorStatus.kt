/*
 * Holds one error message per profile form field, where null or empty means the field has no
 * error. The form counts as valid only when no field has a message.
 */
package profile.form

data class CompleteProfileFormErrorStatus(
    val firstName: String?,
    val lastName: String?,
    val city: String?,
    val email: String?,
    val countryCode: String?,
    val phoneNumber: String?
) {
    // Counts the fields that carry an error message (non-empty values).
    fun countBlankFields(): Int {
        val blankFields = listOf(
            firstName.isNullOrEmpty(),
            lastName.isNullOrEmpty(),
            city.isNullOrEmpty(),
            email.isNullOrEmpty(),
            countryCode.isNullOrEmpty(),
            phoneNumber.isNullOrEmpty()
        )
        // Counts the false entries, i.e. fields with text; if only email is set, the result is 1.
        return blankFields.count { !it }
    }

    fun isValid(): Boolean {
        return countBlankFields() == 0
    }
}
