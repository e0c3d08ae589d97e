package app.editprofile

/**
 * Represents a button display in the EditProfile screen.
 *
 * @property label The button text to display.
 * @property enabled Whether the button is enabled.
 * @property loading Whether an action is in progress.
 * @property action The action to execute when the button is clicked.
 */
data class EditProfileButtonDisplay(
    val label: String,
    val enabled: Boolean,
    val loading: Boolean,
    val action: () -> Unit
)
