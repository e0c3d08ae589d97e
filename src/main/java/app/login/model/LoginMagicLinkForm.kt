/*
 * Holds the one email address entered on the magic-link login form.
 */
package app.login.model

internal data class LoginMagicLinkForm(
    val email: String,
)
