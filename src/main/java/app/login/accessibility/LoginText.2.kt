package app.login.accessibility

/**
 * Property order must match the positional arguments in toEditable; emailError defaults to a
 * general, not login-specific, key.
 */
data class LoginText(
    val title: String = "login.title",
    val hasRecentOrderTitle: String = "login.callelio.screen_title",
    val subtitle: String = "login.screen_subtitle",
    val registerButton: String = "login.register_button",
    val emailHint: String = "login.placeholder.email",
    val loginButton: String = "login.button.continue",
    val socialLogin: String = "login.social_description",
    val emailError: String = "general.validation.email_invalid",
)
