package editguest3

data class EditGuestFormErrorStatus(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
) {
    // Counts the fields that carry a non-empty error message
    fun countEmptyFields(): Int = listOf(firstName, lastName, email).count { !it.isNullOrEmpty() }

    /**
     * An empty error message counts as no error, so null or empty messages in all three fields
     * mean complete.
     */
    fun isComplete(): Boolean = countEmptyFields() == 0
}
