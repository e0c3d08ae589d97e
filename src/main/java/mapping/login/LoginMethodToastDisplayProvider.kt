package mapping.login

import app.translate.Translate
import login.display.LoginOptionDisplay

class LoginMethodToastDisplayProvider(
    private val translate: Translate
) {

    /**
     * The email and a possibly null password are carried through unchanged as fallbacks.
     */
    suspend fun provide(email: String, password: String?): LoginOptionDisplay {
        return LoginOptionDisplay(
            message = translate.translate("login_fallback.message"),
            loginButtonTitle = translate.translate("login_fallback.login"),
            registerButtonTitle = translate.translate("login_fallback.register"),
            emailFallback = email,
            passwordFallback = password
        )
    }

    companion object
}
