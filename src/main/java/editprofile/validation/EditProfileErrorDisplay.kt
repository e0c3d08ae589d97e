/*
 * Holds one optional validation message per profile field. It derives two flags that tell whether
 * any contact field or any address-related field has a message.
 */
package editprofile.validation

data class EditProfileErrorDisplay(
    val firstNameError: String? = null,
    val lastNameError: String? = null,
    val cityError: String? = null,
    val zipCodeError: String? = null,
    val streetError: String? = null,
    val countryError: String? = null,
    val phoneNumberError: String? = null,
    val companyNameError: String? = null,
    val companyTaxIdError: String? = null,
    val personalTaxIdError: String? = null,
) {

    /**
     * A null or empty message counts as no error. The flag is computed once at construction, and
     * copy() builds a new instance, so the flags are recomputed from the new messages.
     */
    val hasContactError =
        !firstNameError.isNullOrEmpty() or !lastNameError.isNullOrEmpty() or !phoneNumberError.isNullOrEmpty()
    /**
     * Company name and both tax-id messages count toward the address group, not the contact group.
     */
    val hasAddressError =
        !companyNameError.isNullOrEmpty() || !cityError.isNullOrEmpty() || !zipCodeError.isNullOrEmpty() || !streetError.isNullOrEmpty() || !countryError.isNullOrEmpty() || !companyTaxIdError.isNullOrEmpty() || !personalTaxIdError.isNullOrEmpty()
}
