package app.editprofile

/**
 * Represents user actions that can be triggered in the Edit Profile screen.
 */
sealed class EditProfileAction {

    /**
     * User changed a text field value.
     *
     * @property id The field identifier to update.
     * @property value The new value for the field.
     */
    data class UpdateField(
        val id: String,
        val value: String,
    ) : EditProfileAction()

    /**
     * User triggered field validation.
     *
     * @property id The field identifier to validate.
     */
    data class ValidateField(
        val id: String,
    ) : EditProfileAction()

    /**
     * Save-to-profile toggle changed.
     *
     * @property toggled The new toggle value.
     */
    data class SaveToProfileToggle(
        val toggled: Boolean,
    ) : EditProfileAction()

    /**
     * Clears the entered fields.
     */
    data object ClearFields : EditProfileAction()

    /**
     * User tapped the save button.
     */
    data object Save : EditProfileAction()

    /**
     * User tapped the country selector.
     */
    data object CountrySelector : EditProfileAction()

    /**
     * User tapped the Italian municipality selector.
     */
    data object ItalianMunicipalitySelector : EditProfileAction()
}
