package auth.config

import com.auth0.android.provider.o_2

class WebAuthBuilders {

    /**
     * The space-separated string lists OpenID Connect scopes; offline_access asks for a refresh
     * token.
     */
    fun webAuthBuilder(auth0Config: r8.a_2): o_2.a_2 =
        o_2.d(auth0Config)
            .e("com.sample.app")
            .f("openid offline_access profile email")
            .b("https://sample.auth.example/userinfo")

    /**
     * Uses the same "com.sample.app" value as webAuthBuilder.
     */
    fun logoutBuilder(auth0Config: r8.a_2): o_2.b_2 =
        o_2.e(auth0Config)
            .b("com.sample.app")
}
