/*
 * Builds the Auth0 account settings from a key table, then wraps those settings in an
 * authentication API client.
 */
package auth.config

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import factory.KeyTable

class AuthProviderFactory {

    fun createProvider(auth0Config: Auth0): AuthenticationAPIClient =
        AuthenticationAPIClient(auth0Config)

    fun createAuthConfig(dataConfig: KeyTable): Auth0 =
        Auth0(dataConfig.headerKey.toString(), "login.sample.example")
}
