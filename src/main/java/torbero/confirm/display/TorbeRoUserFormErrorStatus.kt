/*
 * Holds an optional error message for each user form field and tells whether none is set.
 */
package torbero.confirm.display

data class TorbeRoUserFormErrorStatus(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?
) {
    // Counts the fields that hold an error message.
    fun countEmptyFields(): Int {
        return listOf(
            firstName,
            lastName,
            email,
            phoneNumber
        ).count {
            // Null and empty both mean no error, so (null, "", "bad", null) counts 1.
            !it.isNullOrEmpty()
        }
    }

    fun isComplete(): Boolean {
        return countEmptyFields() == 0
    }
}
