package app.form2

import app.editprofile.EditProfileButtonDisplay
import app.editprofile.EditProfileSection
import app.editprofile.EditProfileSelectableField
import app.editprofile.EditProfileTextFieldDisplay
import app.editprofile.EditProfileUiState

/**
 * Every builder returns a fresh state with empty callbacks, so typing, saving, clearing or
 * browsing changes nothing.
 */
object AddressFormScreens {
    fun buildInvoicePage() = EditProfileUiState.ContentState(
        title = "edit invoice address",
        subtitle = "im a subtitle",
        section = buildAddressFields(),
        save = EditProfileButtonDisplay("save", true, false, {}),
        cancel = EditProfileButtonDisplay("clear fields", true, false, {}),
        requiredFieldsInfo = "im required *",
    )

    fun buildProfilePage() = EditProfileUiState.ContentState(
        title = "edit profile",
        subtitle = "im a subtitle",
        section = buildNameFields(),
        save = EditProfileButtonDisplay("save", true, false, {}),
        cancel = EditProfileButtonDisplay("clear fields", true, false, {}),
        requiredFieldsInfo = "im required *",
    )

    /**
     * A trailing asterisk marks a required field, matching requiredFieldsInfo; here email is the
     * only optional one.
     */
    private fun buildNameFields(): EditProfileSection.NameSection {
        return EditProfileSection.NameSection(
            firstName = EditProfileTextFieldDisplay("first name*", text = null, onChange = {}, onFocusLost = {}),
            lastName = EditProfileTextFieldDisplay("last name*", text = null, onChange = {}, onFocusLost = {}),
            email = EditProfileTextFieldDisplay("email", text = null, onChange = {}, onFocusLost = {}),
            phoneNumber = EditProfileTextFieldDisplay("phone number*", text = null, onChange = {}, onFocusLost = {}),
        )
    }

    /**
     * Only city is marked required here; region, boxNumber, box and notes stay null.
     */
    fun buildAddressFields(): EditProfileSection.AddressSection {
        return EditProfileSection.AddressSection(
            street = EditProfileTextFieldDisplay("street", text = null, onChange = {}, onFocusLost = {}),
            zipCode = EditProfileTextFieldDisplay(
                "postal/zip code",
                text = null,
                onChange = {},
                onFocusLost = {},
            ),
            city = EditProfileTextFieldDisplay("city*", text = null, onChange = {}, onFocusLost = {}),
            region = null,
            boxNumber = null,
            box = null,
            country = EditProfileSelectableField(description = "country", selected = null, onSelect = {}),
            notes = null,
            browseAddress = { },
        )
    }

    /**
     * These wrap the same pages the build functions return, so loading and content states carry
     * identical fields.
     */
    fun createInvoiceScreen() = EditProfileUiState.LoadingState(buildInvoicePage())
    fun createProfileScreen() = EditProfileUiState.LoadingState(buildProfilePage())
}
