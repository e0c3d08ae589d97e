package auth.config

import factory.KeyTable

class AuthProviderFactory {

    fun createProvider(auth0Config: r8.a_2): s8.a_2 =
        s8.a_2(auth0Config)

    /**
     * Only the first argument comes from dataConfig; the host name is fixed.
     */
    fun createAuthConfig(dataConfig: KeyTable): r8.a_2 =
        r8.a_2(dataConfig.getHeaderKey().toString(), "login.sample.example")
}
