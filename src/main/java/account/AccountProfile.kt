package account

/**
 * The guest's details on a legacy food and drinks order: the confirm screen fills it, the order
 * is sent with it, and it is kept (as JSON) to fill the form next time.
 */
data class AccountProfile(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String
)
