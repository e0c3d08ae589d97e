/*
 * Groups five strings for one login option; only the password may be null.
 */
package login.display

data class LoginOptionDisplay(
    val message: String,
    val login: String,
    val register: String,
    val email: String,
    val password: String?,
)
