/*
 * Display state for an editable profile text field whose value may be null, with callbacks for
 * change and validation.
 */
package app.editprofile

data class EditProfileTextFieldDisplay(
    val hint: String,
    val value: String?,
    val onChange: (String) -> Unit,
    val onValidate: () -> Unit,
    val error: String? = null,
    val success: Boolean = false
)
