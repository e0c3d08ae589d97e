package app.profile

/**
 * Wraps a single nullable phone number for a profile edit.
 */
data class EditPhoneForm(
    val phoneNumber: String?,
)
