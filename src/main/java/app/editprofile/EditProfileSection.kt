package app.editprofile

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.domain.privavan.model.keep.ItalySelectableField
import app.ui.model.ToggleDisplay

/**
 * Represents a section of the EditProfile screen that contains related fields.
 * Can be either a name section or an address section.
 */
sealed class EditProfileSection {

    /**
     * Name section containing text field displays for personal information.
     */
    data class Name(
        val firstName: EditProfileTextFieldDisplay,
        val lastName: EditProfileTextFieldDisplay,
        val email: EditProfileTextFieldDisplay,
        val phoneNumber: EditProfileTextFieldDisplay,
    ) : EditProfileSection()

    /**
     * Address section containing text field displays and country selector.
     */
    data class Address(
        val street: EditProfileTextFieldDisplay,
        val zipCode: EditProfileTextFieldDisplay,
        val city: EditProfileTextFieldDisplay?,
        val state: EditProfileTextFieldDisplay?,
        val taxId: EditProfileTextFieldDisplay?,
        val companyName: EditProfileTextFieldDisplay?,
        val country: EditProfileSelectableField<Country?>,
        val saveToProfileToggle: ToggleDisplay?,
        val onSaveToProfileToggle: (toggled: Boolean) -> Unit,
        val personalTaxId: EditProfileTextFieldDisplay? = null,
        val italyMunicipality: EditProfileSelectableField<ItalySelectableField?>? = null,
    ) : EditProfileSection()
}
