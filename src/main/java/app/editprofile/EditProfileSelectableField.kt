/*
 * Display state for a profile field chosen through action, with an optional error and a success
 * flag.
 */
package app.editprofile

data class EditProfileSelectableField<T>(
    val hint: String,
    val value: T,
    val action: () -> Unit,
    val error: String? = null,
    val success: Boolean = false,
)
