/*
 * Stands in for the sign-in services (no part of the app): Auth0 at login.sample.example and
 * login.hotel.example (its token endpoint) and IReckon at identity.example, which check the email
 * and password against users.json and issue the stand-in's tokens.
 */
package backend

object Identity {

    private const val IRECKON_PROFILE_ID = "http://schemas.ireckon.nl/ws/2017/07/identity/claims/profile_id"

    fun register() {
        listOf("login.sample.example", "login.hotel.example").forEach { host ->
            Backend.route("POST", host, "/oauth/token", ::auth0Token)
        }
        Backend.route("POST", "identity.example", "/oauth2/token", ::iReckonToken)
    }

    /** Auth0's token endpoint: the password-realm grant and the refresh-token grant. */
    private fun auth0Token(call: Call): Reply {
        call.field("client_id")
        val user = when (val grant = call.field("grant_type")) {
            "http://auth0.com/oauth/grant-type/password-realm" -> {
                val user = Users.byEmail(call.field("username"))
                if (user == null || user.get("password").asString != call.field("password")) {
                    throw Refused(403, "Wrong email or password.", "invalid_grant")
                }
                user
            }
            "refresh_token" -> Tokens.redeem(call.field("refresh_token"))?.let(Users::byId)
                ?: throw Refused(403, "Unknown or invalid refresh token.", "invalid_grant")
            else -> throw Refused(403, "Unsupported grant type: $grant", "unsupported_grant_type")
        }
        return ok(tokens(user.get("id").asString, mapOf("email" to user.get("email").asString)))
    }

    /** IReckon's token endpoint: the exchange of an Auth0 token for the user's, and the API user's password grant. */
    private fun iReckonToken(call: Call): Reply {
        call.field("client_id")
        return when (val grant = call.field("grant_type")) {
            "exchange" -> {
                val claims = Tokens.verify(call.field("token")) ?: throw Refused(400, "invalid token", "invalid_grant")
                val user = Users.byId(claims.get("sub").asString) ?: throw Refused(400, "no such user", "invalid_grant")
                ok(tokens(user.get("id").asString, mapOf(IRECKON_PROFILE_ID to user.get("profileId").asString), refresh = false))
            }
            "password" -> {
                call.field("username")
                call.field("password")
                ok(tokens("api-user", refresh = false))
            }
            else -> throw Refused(400, "Unsupported grant type: $grant", "unsupported_grant_type")
        }
    }

    private fun tokens(subject: String, claims: Map<String, Any?> = emptyMap(), refresh: Boolean = true) = mapOf(
        "access_token" to Tokens.issue(subject, claims),
        "id_token" to Tokens.issue(subject, claims),
        "token_type" to "Bearer",
        "expires_in" to 3600,
        "refresh_token" to if (refresh) Tokens.refreshToken(subject) else "",
        "scope" to "openid profile email offline_access",
    )
}
