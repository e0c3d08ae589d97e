/*
 * Lists six login actions, from password reset to existing-account sign-in.
 */
package login.display

enum class LoginAction {
    RESET_PASSWORD,
    FORGOT_PASSWORD,
    NEW_EMAIL,
    MAGIC_LINK,
    NEW_ACCOUNT,
    EXISTING_ACCOUNT,
}
