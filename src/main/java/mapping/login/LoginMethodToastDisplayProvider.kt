/*
 * Builds the fallback login prompt by pairing three translated texts with the caller's email and
 * optional password, so the login or register choice can reuse the entered credentials.
 */
package mapping.login

import app.translate.Translate
import login.display.LoginOptionDisplay

class LoginMethodToastDisplayProvider(
    private val translate: Translate
) {

    /**
     * A null password is passed through unchanged.
     */
    suspend fun provide(email: String, password: String?): LoginOptionDisplay {
        return LoginOptionDisplay(
            message = translate.translate("login_fallback.message"),
            login = translate.translate("login_fallback.login"),
            register = translate.translate("login_fallback.register"),
            email = email,
            password = password
        )
    }

    companion object
}
