/*
 * Prepares Auth0 browser login and logout builders that share one callback scheme, so both
 * redirects return to the same app.
 */
package auth.config

import com.auth0.android.Auth0
import com.auth0.android.provider.WebAuthProvider

class WebAuthBuilders {

    /**
     * Putting offline_access in the scope requests a refresh token.
     */
    fun webAuthBuilder(auth0Config: Auth0): WebAuthProvider.Builder =
        WebAuthProvider.login(auth0Config)
            .withScheme("com.sample.app")
            .withScope("openid offline_access profile email")
            .withAudience("https://sample.auth.example/userinfo")

    fun logoutBuilder(auth0Config: Auth0): WebAuthProvider.LogoutBuilder =
        WebAuthProvider.logout(auth0Config)
            .withScheme("com.sample.app")
}
