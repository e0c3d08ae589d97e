package app.login.accessibility

import app.async.DataSourceLoader

/**
 * Keys of the strings of the login screen; [fetch] resolves each key through the given source.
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
) : DataSourceLoader<LoginText> {

    /**
     * Keys are resolved sequentially in declaration order, with one source call per field. An
     * exception from any call ends the build with no partial result. The same key in two fields is
     * looked up twice.
     */
    override suspend fun fetch(source: suspend (String) -> String): LoginText =
        LoginText(
            title = source(title),
            hasRecentOrderTitle = source(hasRecentOrderTitle),
            subtitle = source(subtitle),
            registerButton = source(registerButton),
            emailHint = source(emailHint),
            loginButton = source(loginButton),
            socialLogin = source(socialLogin),
            emailError = source(emailError)
        )

    // String form uses the generated class name.
    override fun toString(): String =
        "Generated_comcitizenmapppresentationuiloginlsLoginText(title=$title, hasRecentOrderTitle=$hasRecentOrderTitle" +
            ", subtitle=$subtitle, registerButton=$registerButton, emailHint=$emailHint, loginButton=$loginButton" +
            ", socialLogin=$socialLogin, emailError=$emailError)"
}
