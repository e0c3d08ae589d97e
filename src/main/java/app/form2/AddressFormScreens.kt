/*
 * Builds fixed EditProfileUiState values for two screens, an invoice address page and a profile
 * page, using hard-coded labels, null field values and callbacks that do nothing. Each page
 * builder combines a title, a subtitle, a field section and two buttons. The invoice page takes
 * its fields from buildAddressFields, and the profile page takes them from buildNameFields.
 * createInvoiceScreen and createProfileScreen wrap those pages in Loading states.
 */
package app.form2

import app.editprofile.EditProfileButtonDisplay
import app.editprofile.EditProfileSection
import app.editprofile.EditProfileSelectableField
import app.editprofile.EditProfileTextFieldDisplay
import app.editprofile.EditProfileUiState
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

object AddressFormScreens {
    /**
     * Both page builders share the same subtitle, button labels and requiredFields text, and they
     * differ only in title and field section. Each call builds new field objects.
     */
    fun buildInvoicePage() = EditProfileUiState.Data(
        title = "edit invoice address",
        subtitle = "im a subtitle",
        data = buildAddressFields(),
        primaryButton = EditProfileButtonDisplay("save", true, false, {}),
        secondaryButton = EditProfileButtonDisplay("clear fields", true, false, {}),
        requiredFields = "im required *",
    )

    fun buildProfilePage() = EditProfileUiState.Data(
        title = "edit profile",
        subtitle = "im a subtitle",
        data = buildNameFields(),
        primaryButton = EditProfileButtonDisplay("save", true, false, {}),
        secondaryButton = EditProfileButtonDisplay("clear fields", true, false, {}),
        requiredFields = "im required *",
    )

    /**
     * A trailing asterisk marks a required field, matching requiredFields; here email is the
     * only optional one.
     */
    private fun buildNameFields(): EditProfileSection.Name {
        return EditProfileSection.Name(
            firstName = EditProfileTextFieldDisplay("first name*", value = null, onChange = {}, onValidate = {}),
            lastName = EditProfileTextFieldDisplay("last name*", value = null, onChange = {}, onValidate = {}),
            email = EditProfileTextFieldDisplay("email", value = null, onChange = {}, onValidate = {}),
            phoneNumber = EditProfileTextFieldDisplay("phone number*", value = null, onChange = {}, onValidate = {}),
        )
    }

    fun buildAddressFields(): EditProfileSection.Address {
        // The section passes state, taxId, companyName and saveToProfileToggle as null, and city
        // is the only label with an asterisk. The country selector is typed as nullable Country
        // and starts with no value.
        return EditProfileSection.Address(
            street = EditProfileTextFieldDisplay("street", value = null, onChange = {}, onValidate = {}),
            zipCode = EditProfileTextFieldDisplay(
                "postal/zip code",
                value = null,
                onChange = {},
                onValidate = {},
            ),
            city = EditProfileTextFieldDisplay("city*", value = null, onChange = {}, onValidate = {}),
            state = null,
            taxId = null,
            companyName = null,
            country = EditProfileSelectableField<Country?>(hint = "country", value = null, action = {}),
            saveToProfileToggle = null,
            onSaveToProfileToggle = { },
        )
    }

    /**
     * Each call builds a new Data page and wraps it in Loading, so the two screens never share a
     * page object.
     */
    fun createInvoiceScreen() = EditProfileUiState.Loading(buildInvoicePage())
    fun createProfileScreen() = EditProfileUiState.Loading(buildProfilePage())
}
