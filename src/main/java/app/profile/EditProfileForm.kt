package app.profile

/**
 * Combines the optional profile edit sections, which are all null by default; three of them reuse
 * EditAddressForm.
 */
data class EditProfileForm(
    val name: EditNameForm? = null,
    val homeAddress: EditAddressForm? = null,
    val homePhone: EditPhoneForm? = null,
    val workAddress: EditAddressForm? = null,
    val subscriptionAddress: EditAddressForm? = null,
    val company: String? = null,
)
