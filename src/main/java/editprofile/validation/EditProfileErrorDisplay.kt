package editprofile.validation

data class EditProfileErrorDisplay(
    val firstNameError: String?,
    val lastNameError: String?,
    val cityError: String?,
    val zipCodeError: String?,
    val streetError: String?,
    val countryError: String?,
    val phoneNumberError: String?,
    val companyNameError: String?,
    val companyTaxIdError: String?,
    val personalTaxIdError: String?,
) {

    /**
     * Both flags are computed once at construction, and null and empty strings both count as no
     * error.
     */
    val hasContactError =
        !firstNameError.isNullOrEmpty() or !lastNameError.isNullOrEmpty() or !phoneNumberError.isNullOrEmpty()
    val hasAddressError =
        !companyNameError.isNullOrEmpty() || !cityError.isNullOrEmpty() || !zipCodeError.isNullOrEmpty() || !streetError.isNullOrEmpty() || !countryError.isNullOrEmpty() || !personalTaxIdError.isNullOrEmpty()
}
