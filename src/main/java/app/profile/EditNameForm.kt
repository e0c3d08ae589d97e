package app.profile

/**
 * Holds the name edit, and unlike the other profile forms, both of its parts are non-null.
 */
data class EditNameForm(
    val firstName: String,
    val lastName: String,
)
