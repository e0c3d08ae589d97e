package login.display

/**
 * Pairs a title with a description, both non-null strings compared by value.
 */
data class LoginRecentTorbeRoOrderDisplay(
    val title: String,
    val description: String,
)
