/*
 * Holds enabled and loading flags for the save and remove buttons.
 */
package editguest3

data class EditGuestButtonDisplay(
    val saveButtonEnabled: Boolean,
    val saveButtonLoading: Boolean,
    val removeButtonEnabled: Boolean,
    val removeButtonLoading: Boolean,
)
