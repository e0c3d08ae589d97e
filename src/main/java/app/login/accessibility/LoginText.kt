package app.login.accessibility

import app.async.DataSourceLoader

/**
 * Keys of the strings of the login screen; [buildAsync] resolves each key through the given source.
 */
data class LoginText(
    val title: String,
    val hasRecentOrderTitle: String,
    val subtitle: String,
    val registerButton: String,
    val emailHint: String,
    val loginButton: String,
    val socialLogin: String,
    val emailError: String,
) : DataSourceLoader<LoginText2> {

    /**
     * Keys are resolved sequentially in declaration order, with one source call per field. An
     * exception from any call ends the build with no partial result. The same key in two fields is
     * looked up twice.
     */
    override suspend fun buildAsync(source: suspend (String) -> String): LoginText2 =
        LoginText2(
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
